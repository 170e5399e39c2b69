/*
 * No-argument callback that resets the selection view's lasso handler and returns Unit.
 */
package app.canvas;

import app.input.TouchTracker;

import com.galvivel.lib.mivinix.SelectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 選択モードのラッソハンドラをリセットする。
 */
public final class SelectionLassoResetHandler extends Lambda implements Function0 {
    public final SelectionView selectionView;

    public SelectionLassoResetHandler(SelectionView selectionView) {
        super(0);
        this.selectionView = selectionView;
    }

    /**
     * The lasso handler is cast to TouchTracker, so a handler of another type makes this throw
     * ClassCastException.
     */
    @Override
    public final Unit invoke() {
        ((TouchTracker) selectionView.getLassoHandler()).reset();
        return Unit.INSTANCE;
    }
}
