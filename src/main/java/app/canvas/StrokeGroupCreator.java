/*
 * Three-argument Kotlin function adapter: the generic invoke casts its arguments to a stroke
 * source, a group UUID and a UUID list, and the typed invoke rejects any null before passing all
 * three to a GroupStrokeBatchAction. It takes the same arguments as GroupCreator but builds the
 * batch action.
 */
package app.canvas;

import app.action.stroke.GroupStrokeBatchAction;
import app.stroke.filter.StrokeSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Creates a batch group operation.
 */

public final class StrokeGroupCreator extends Lambda implements kotlin.jvm.functions.Function3 {

    public static final StrokeGroupCreator INSTANCE = new StrokeGroupCreator();

    public StrokeGroupCreator() {
        super(3);
    }

    @Override
    public Object invoke(Object db, Object groupUuid, Object strokeObjectUuidList) {
        // The list cast is unchecked, so non-String elements are not caught here.
        return invoke((StrokeSource) db, (String) groupUuid, (List) strokeObjectUuidList);
    }

    public GroupStrokeBatchAction invoke(StrokeSource db, String groupUuid, List<String> strokeObjectUuidList) {
        if (db == null) {
            Intrinsics.checkNotNullParameter(db, "db");
            throw null;
        }
        if (groupUuid == null) {
            Intrinsics.checkNotNullParameter(groupUuid, "groupUuid");
            throw null;
        }
        if (strokeObjectUuidList == null) {
            Intrinsics.checkNotNullParameter(strokeObjectUuidList, "strokeObjectUuidList");
            throw null;
        }
        // An empty list is not rejected and passes through as is.
        return new GroupStrokeBatchAction(db, groupUuid, strokeObjectUuidList);
    }
}
