/*
 * Uses stroke commands to draw a lasso selection on a SelectionView. A start command clears any
 * kept group selection, restarts the command list and begins the lasso. Middle commands extend the
 * list and redraw the lasso. A stop command hands a copy of the list to the lassoing-finish
 * listener, draws the final lasso, then resets the path and list. While the view is scaling, touch
 * is active or its flag is true, strokes are cleared instead.
 */
package app.canvas;

import app.stroke.cmd.StrokeCmd;

import com.galvivel.lib.mivinix.SelectionView;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SelectionStrokeHandler extends Lambda implements kotlin.jvm.functions.Function1
{
    public final SelectionView selectionView;
    
    @Override
    public Object invoke(final Object o) {
        final StrokeCmd strokeCmd = (StrokeCmd) o;
        if (this.selectionView.getUnderScaling() || SelectionView.isTouchActive(this.selectionView) || this.selectionView.getBooleanValue().invoke()) {
            SelectionView.clearStrokes(this.selectionView);
        }
        else if (strokeCmd.isStart()) {
            this.selectionView.getClearPersistentGroupSelection().invoke();
            SelectionView.strokeCmdListOf(this.selectionView).clear();
            SelectionView.strokeCmdListOf(this.selectionView).add(strokeCmd);
            SelectionView.beginLasso(this.selectionView);
        }
        else if (strokeCmd.isStop()) {
            SelectionView.strokeCmdListOf(this.selectionView).add(strokeCmd);
            // toList makes a copy, so clearing the list afterwards does not change what the
            // listener received.
            this.selectionView.getLassoingFinishListener().invoke(kotlin.collections.CollectionsKt.toList(SelectionView.strokeCmdListOf(this.selectionView)));
            SelectionView.updateLassoPath(this.selectionView, true);
            this.selectionView.invalidate();
            SelectionView.lassoPathOf(this.selectionView).reset();
            SelectionView.strokeCmdListOf(this.selectionView).clear();
        }
        else {
            SelectionView.strokeCmdListOf(this.selectionView).add(strokeCmd);
            SelectionView.updateLassoPathDefault(this.selectionView, false, 1);
            this.selectionView.invalidate();
        }
        return Unit.INSTANCE;
    }
    
    public SelectionStrokeHandler(final SelectionView selectionView) {
        super(1);
        this.selectionView = selectionView;
    }
}
