/*
 * Handles scroll gestures in the background editor. Starting a scroll does nothing, and each
 * scroll step only checks its data for null. The end of the gesture is the one point where the
 * view is asked to redraw its canvas.
 */
package app.canvas;

import app.input.event.ScrollData;
import app.input.event.ScrollListener;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 描画モード中のスクロールハンドラ。
 * スクロール終了時にキャンバスを再描画する。
 */
public final class BackgroundEditorScrollListener implements ScrollListener {
    public final BackgroundEditorView backgroundEditorView;

    public BackgroundEditorScrollListener(BackgroundEditorView backgroundEditorView) {
        this.backgroundEditorView = backgroundEditorView;
    }

    @Override
    public void onScrollBegin() {
    }

    @Override
    public void onScrollEnd() {
        // The redraw runs once per gesture here, not on each onScroll step.
        BackgroundEditorView.redrawCanvasOf(backgroundEditorView);
    }

    @Override
    public void onScroll(ScrollData scrollData) {
        // Throws when scrollData is null; otherwise the step has no effect.
        Intrinsics.checkParameterIsNotNull(scrollData, "scrollData");
    }
}
