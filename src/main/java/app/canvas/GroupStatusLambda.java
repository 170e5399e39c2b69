/*
 * Sets a tool view's delete, group and ungroup flags from a group selection event, then derives
 * the group tool's button state from those flags and invalidates the view so it redraws. A
 * selected persistent group enables delete and ungroup; an appearing temporary group enables
 * delete and group; an unselected persistent group or a disappearing temporary group disables all
 * three.
 */
package app.canvas;

import app.drawing.group.GroupEventType;

import com.galvivel.lib.mivinix.ToolView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class GroupStatusLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final ToolView toolView;

    public GroupStatusLambda(ToolView toolView) {
        super(1);
        this.toolView = toolView;
    }

    @Override
    public Object invoke(Object o) {
        // The cast comes first, so a wrong argument type throws ClassCastException and a null
        // reaches the typed null check.
        this.invoke((GroupEventType) o);
        return Unit.INSTANCE;
    }

    public final void invoke(GroupEventType groupSelectionStatus) {
        if (groupSelectionStatus == null) {
            Intrinsics.checkNotNullParameter(groupSelectionStatus, "groupStatus");
            throw null;
        }
        if (groupSelectionStatus == GroupEventType.PERSISTENT_GROUP_SELECTED) {
            this.toolView.deleteEnabled = true;
            this.toolView.groupEnabled = false;
            this.toolView.ungroupEnabled = true;
        } else if (groupSelectionStatus != GroupEventType.PERSISTENT_GROUP_UNSELECTED) {
            if (groupSelectionStatus == GroupEventType.TMP_GROUP_APPEAR) {
                this.toolView.deleteEnabled = true;
                this.toolView.groupEnabled = true;
                this.toolView.ungroupEnabled = false;
            } else if (groupSelectionStatus == GroupEventType.TMP_GROUP_DISAPPEAR) {
                this.toolView.deleteEnabled = false;
                this.toolView.groupEnabled = false;
                this.toolView.ungroupEnabled = false;
            }
        } else {
            this.toolView.deleteEnabled = false;
            this.toolView.groupEnabled = false;
            this.toolView.ungroupEnabled = false;
        }
        // Example: after TMP_GROUP_APPEAR group is on and ungroup off, so showGroupButton becomes
        // false; after PERSISTENT_GROUP_SELECTED it becomes true. If both flags were on, the
        // ungroup check runs last and wins.
        if (this.toolView.groupEnabled || this.toolView.ungroupEnabled) {
            if (this.toolView.groupEnabled) {
                this.toolView.groupTool.showGroupButton = false;
            }

            if (this.toolView.ungroupEnabled) {
                this.toolView.groupTool.showGroupButton = true;
            }
        } else {
            this.toolView.groupTool.showGroupButton = false;
        }

        this.toolView.invalidate();
    }
}
