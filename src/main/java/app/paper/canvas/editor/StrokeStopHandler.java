/*
 * Draws a finished stroke's path onto the view's canvas with the view's stroke paint and stroke
 * width, passing the current canvas matrix along, then invalidates the view so the new stroke is
 * shown.
 */
package app.paper.canvas.editor;

import app.canvas.StrokeDrawUtils;
import app.input.event.StrokeStopEvent;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ストローク停止イベントのパスをキャンバスに描画し、再描画するハンドラ。
 * ストローク幅にはキャンバスマトリクスのスケールを掛ける。
 */
public final class StrokeStopHandler extends Lambda implements Function1 {
    public final BackgroundEditorView backgroundEditorView;

    public StrokeStopHandler(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final void invoke(StrokeStopEvent e) {
        Intrinsics.checkParameterIsNotNull(e, "it");
        // The matrix getter is invoked on every event, so any scroll or zoom since the last stroke
        // is reflected in what gets drawn.
        StrokeDrawUtils.drawPathWithStrokeWidth(backgroundEditorView.getGetCanvasMatrix().invoke(),
                BackgroundEditorView.strokeWidthOf(backgroundEditorView),
                BackgroundEditorView.canvasOf(backgroundEditorView),
                e.strokePath,
                BackgroundEditorView.strokePaintOf(backgroundEditorView), false);
        backgroundEditorView.invalidate();
    }

    @Override
    public Object invoke(Object e) {
        invoke((StrokeStopEvent) e);
        return Unit.INSTANCE;
    }
}
