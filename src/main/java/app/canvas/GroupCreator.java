package app.canvas;

import app.action.stroke.GroupStrokeAction;
import app.stroke.filter.StrokeSource;

import d.e.b.h;
import d.e.b.i;

import java.util.List;

/**
 * Creates a group stroke action.
 */

public final class GroupCreator extends i implements d.e.a.d_2 {

    /**
     * Shared instance. It holds no state, so one object serves every caller.
     */
    public static final GroupCreator INSTANCE = new GroupCreator();

    public GroupCreator() {
        super(3);
    }

    @Override
    public Object a(Object o, Object o1, Object o2) {
        // A wrong argument type throws ClassCastException before invoke runs.
        return invoke((StrokeSource) o, (String) o1, (List) o2);
    }

    /**
     * Each null argument is rejected. A null list is reported under the name strokeObjectUuidList.
     */
    public GroupStrokeAction invoke(StrokeSource db, String groupUuid, List<String> strokeUuidList) {
        if (db == null) {
            h.a("db");
            throw null;
        }
        if (groupUuid == null) {
            h.a("groupUuid");
            throw null;
        }
        if (strokeUuidList == null) {
            h.a("strokeObjectUuidList");
            throw null;
        }
        return new GroupStrokeAction(db, groupUuid, strokeUuidList);
    }
}
