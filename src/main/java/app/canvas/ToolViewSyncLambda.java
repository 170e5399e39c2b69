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
        boolean newValue = it.canUndo();
        if (newValue != ToolView.isUndoEnabled(this.toolView)) {
            // Inside this branch the current flag differs from newValue, so negating it sets it to
            // newValue.
            ToolView.setUndoEnabled(this.toolView, !ToolView.isUndoEnabled(this.toolView));
            needInvalidate = true;
        }

        boolean newValue2 = it.canRedo();
        if (newValue2 != ToolView.isRedoEnabled(this.toolView)) {
            ToolView.setRedoEnabled(this.toolView, !ToolView.isRedoEnabled(this.toolView));
            needInvalidate = true;
        }

        // At most one redraw is posted per call, and only when the undo or redo flag changed.
        if (needInvalidate) {
            this.toolView.post(new InvalidateRunnable(this));
        }
    }

}
