package app.canvas;

import app.drawing.group.GroupEventType;

import com.galvivel.lib.mivinix.ToolView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Maps each GroupEventType to the delete, group and ungroup flags, then sets the group button and
 * redraws.
 */
public final class GroupStatusLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public final ToolView toolView;

    public GroupStatusLambda(ToolView toolView) {
        super(1);
        this.toolView = toolView;
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((GroupEventType) o);
        return Unit.INSTANCE;
    }

    public final void invoke(GroupEventType groupSelectionStatus) {
        if (groupSelectionStatus == null) {
            Intrinsics.checkNotNullParameter(groupSelectionStatus, "groupStatus");
            throw null;
        }
        if (groupSelectionStatus == GroupEventType.PERSISTENT_GROUP_SELECTED) {
            ToolView.setDeleteEnabled(this.toolView, true);
            ToolView.setGroupEnabled(this.toolView, false);
            ToolView.setUngroupEnabled(this.toolView, true);
        } else if (groupSelectionStatus != GroupEventType.PERSISTENT_GROUP_UNSELECTED) {
            if (groupSelectionStatus == GroupEventType.TMP_GROUP_APPEAR) {
                ToolView.setDeleteEnabled(this.toolView, true);
                ToolView.setGroupEnabled(this.toolView, true);
                ToolView.setUngroupEnabled(this.toolView, false);
            } else if (groupSelectionStatus == GroupEventType.TMP_GROUP_DISAPPEAR) {
                ToolView.setDeleteEnabled(this.toolView, false);
                ToolView.setGroupEnabled(this.toolView, false);
                ToolView.setUngroupEnabled(this.toolView, false);
            }
        } else {
            ToolView.setDeleteEnabled(this.toolView, false);
            ToolView.setGroupEnabled(this.toolView, false);
            ToolView.setUngroupEnabled(this.toolView, false);
        }
        // showGroupButton ends true only when ungroup is enabled. The ungroup check runs second,
        // so it wins if both flags are set.
        if (ToolView.isGroupEnabled(this.toolView) || ToolView.isUngroupEnabled(this.toolView)) {
            if (ToolView.isGroupEnabled(this.toolView)) {
                ToolView.getGroupTool(this.toolView).showGroupButton = false;
            }

            if (ToolView.isUngroupEnabled(this.toolView)) {
                ToolView.getGroupTool(this.toolView).showGroupButton = true;
            }
        } else {
            ToolView.getGroupTool(this.toolView).showGroupButton = false;
        }

        // This redraws on every call, even with no change. It invalidates directly, so it must run
        // on the UI thread.
        this.toolView.invalidate();
    }
}
