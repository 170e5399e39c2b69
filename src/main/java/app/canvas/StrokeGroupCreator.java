package app.canvas;

import app.action.stroke.GroupStrokeBatchAction;
import app.stroke.filter.StrokeSource;

import d.e.b.h;
import d.e.b.i;

import java.util.List;

/**
 * Creates a batch group operation.
 */

public final class StrokeGroupCreator extends i implements d.e.a.d_2 {

    /**
     * Shared instance. It holds no state, so one object serves every caller.
     */
    public static final StrokeGroupCreator INSTANCE = new StrokeGroupCreator();

    public StrokeGroupCreator() {
        super(3);
    }

    @Override
    public Object a(Object o, Object o1, Object o2) {
        // A wrong argument type throws ClassCastException before invoke runs.
        return invoke((StrokeSource) o, (String) o1, (List) o2);
    }

    /**
     * Same checks as GroupCreator, but this returns a GroupStrokeBatchAction.
     */
    public GroupStrokeBatchAction invoke(StrokeSource db, String groupUuid, List<String> strokeObjectUuidList) {
        if (db == null) {
            h.a("db");
            throw null;
        }
        if (groupUuid == null) {
            h.a("groupUuid");
            throw null;
        }
        if (strokeObjectUuidList == null) {
            h.a("strokeObjectUuidList");
            throw null;
        }
        return new GroupStrokeBatchAction(db, groupUuid, strokeObjectUuidList);
    }
}
