/*
 * Keeps a tool view's undo and redo flags matching an action history: each invoke compares canUndo
 * and canRedo with the flags and flips any that differ. If either flag changed, it posts an
 * InvalidateRunnable so the view redraws later rather than inside this call.
 */
package app.canvas;

import app.action.stroke.ActionHistory;

import com.galvivel.lib.mivinix.ToolView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToolViewSyncLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public final ToolView toolView;

    public ToolViewSyncLambda(ToolView toolView) {
        super(1);
        this.toolView = toolView;
    }

    @Override
    public Object invoke(Object o) {
        invoke((ActionHistory) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ActionHistory it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        boolean needInvalidate = false;
        boolean canUndo = it.canUndo();
        if (canUndo != this.toolView.undoEnabled) {
            // Inside this branch the current flag differs from canUndo, so negating it sets it to
            // canUndo.
            this.toolView.undoEnabled = !this.toolView.undoEnabled;
            needInvalidate = true;
        }

        boolean canRedo = it.canRedo();
        if (canRedo != this.toolView.redoEnabled) {
            // Same flip as for undo, e.g. with redoEnabled true and canRedo false the flag becomes
            // false.
            this.toolView.redoEnabled = !this.toolView.redoEnabled;
            needInvalidate = true;
        }

        // Nothing is posted when neither flag changed, so repeated calls with an unchanged history
        // cause no redraw.
        if (needInvalidate) {
            this.toolView.post(new InvalidateRunnable(this));
        }
    }

}
