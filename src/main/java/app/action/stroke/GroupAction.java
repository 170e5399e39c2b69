package app.action.stroke;

import app.geometry.GroupableStroke;
import app.stroke.filter.StrokeSource;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * Sets the groupUuid of the given strokes.
 * A group is a list of strokes with equal and
 * non-null groupUuid fields.
 *
 * This class serves as the base of the group commands.
 */
public abstract class GroupAction extends BaseAction {

    public final StrokeSource db;
    public final List<String> strokeObjectUuids;
    public final String groupUuid;
    /**
     * Resolved on the first getValue(). Strokes added to the store after that are not seen by
     * later execute() calls.
     */
    public final Lazy strokeObjects = LazyKt.lazy(new ResolveStrokesFunction(this));

    public GroupAction(StrokeSource db, String groupUuid,
                       List<String> strokeObjectUuidList) {
        this.db = db;
        this.groupUuid = groupUuid;

        this.strokeObjectUuids = strokeObjectUuidList;
    }

    @Override
    public void start() {
        // no-op
    }

    @Override
    public void execute() {
        // Strokes change in place. There is no undo: cancel() does nothing and BaseAction keeps
        // the action out of the history.
        for (GroupableStroke strokeObject : ((List<GroupableStroke>) strokeObjects.getValue())) {
            strokeObject.setGroupUuid(groupUuid);
        }
    }

    @Override
    public void cancel() {
        // no-op
    }

    public static final StrokeSource getDatabase(GroupAction action) {
        return action.db;
    }

    public static final List<String> getStrokeObjectUuids(GroupAction action) {
        return action.strokeObjectUuids;
    }
}
