package app.canvas;

import app.input.event.ScaleData;
import app.input.event.ScaleListener;

import com.galvivel.lib.mivinix.SelectionView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 選択モード中の拡大縮小ハンドラ。
 * SelectionView の underScaling フラグを切り替える。
 */
public final class SelectionScaleListener2 implements ScaleListener {
    public final SelectionView selectionView;

    public SelectionScaleListener2(SelectionView selectionView) {
        this.selectionView = selectionView;
    }

    @Override
    public void onScaleBegin() {
        // Scaling lasts from the pinch's begin to its end; meanwhile the lasso is dropped.
        selectionView.setUnderScaling(true);
    }

    @Override
    public void onScaleEnd() {
        // The flag is updated before the strokes are cleared.
        selectionView.setUnderScaling(false);
        SelectionView.clearStrokes(selectionView);
    }

    @Override
    public void onScale(ScaleData scaleData) {
        // This only checks for null. Individual scale steps do not change the selection view.
        Intrinsics.checkParameterIsNotNull(scaleData, "scaleData");
    }
}
