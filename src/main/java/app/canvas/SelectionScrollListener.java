/*
 * Tracks scroll gestures in selection mode. At the start of a scroll it marks the view as
 * touch-active and clears its strokes. At the end it clears the touch-active flag again. The
 * callbacks rely on begin and end arriving in pairs.
 */
package app.canvas;

import app.input.event.ScrollData;
import app.input.event.ScrollListener;

import com.galvivel.lib.mivinix.SelectionView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 選択モード中のスクロールハンドラ。
 * スクロール中はタッチ中フラグを立てる。
 */
public final class SelectionScrollListener implements ScrollListener {
    public final SelectionView selectionView;

    public SelectionScrollListener(SelectionView selectionView) {
        this.selectionView = selectionView;
    }

    @Override
    public void onScrollBegin() {
        // The flag is raised before the strokes are cleared. Without a matching onScrollEnd the
        // view stays marked as touched.
        SelectionView.setTouchActive(selectionView, true);
        SelectionView.clearStrokes(selectionView);
    }

    @Override
    public void onScrollEnd() {
        // Only the flag is reset here, and cleared strokes are not restored.
        SelectionView.setTouchActive(selectionView, false);
    }

    @Override
    public void onScroll(ScrollData scrollData) {
        // Throws for null scroll data; otherwise a scroll step changes nothing.
        Intrinsics.checkParameterIsNotNull(scrollData, "scrollData");
    }
}
