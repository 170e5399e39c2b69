/*
 * Three-argument Kotlin function adapter: the generic invoke casts its Object arguments to a
 * stroke source, a group UUID string and a UUID list, and the typed invoke rejects any null before
 * passing all three to a new GroupStrokeAction. The shared INSTANCE holds no state, so one object
 * serves every caller.
 */
package app.canvas;

import app.action.stroke.GroupStrokeAction;
import app.stroke.filter.StrokeSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Creates a group stroke action.
 */

public final class GroupCreator extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final GroupCreator INSTANCE = new GroupCreator();

    public GroupCreator() {
        super(3);
    }

    @Override
    public Object invoke(Object db, Object groupUuid, Object strokeUuidList) {
        // The list cast is unchecked, so the element types are not verified here; a wrong argument
        // type throws ClassCastException.
        return invoke((StrokeSource) db, (String) groupUuid, (List) strokeUuidList);
    }

    public GroupStrokeAction invoke(StrokeSource db, String groupUuid, List<String> strokeUuidList) {
        if (db == null) {
            Intrinsics.checkNotNullParameter(db, "db");
            throw null;
        }
        if (groupUuid == null) {
            Intrinsics.checkNotNullParameter(groupUuid, "groupUuid");
            throw null;
        }
        if (strokeUuidList == null) {
            // The failure message names strokeObjectUuidList rather than the Java parameter name
            // strokeUuidList.
            Intrinsics.checkNotNullParameter(strokeUuidList, "strokeObjectUuidList");
            throw null;
        }
        return new GroupStrokeAction(db, groupUuid, strokeUuidList);
    }
}
