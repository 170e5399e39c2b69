/*
 * Singleton Function1 that takes a list of SyncTask objects, calls execute on each in list order,
 * and returns Unit; PageLoader hands it to PageCommandTask.
 */
package app.pagecache;

import app.action.stroke.SyncTask;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class ActionExecutor extends Lambda implements Function1 {
    public static final ActionExecutor instance = new ActionExecutor();

    @Override
    public Object invoke(Object o) {
        List actionList = (List) o;
        if (actionList == null) {
            Intrinsics.checkNotNullParameter(actionList, "actionList");
            throw null;
        }

        for (SyncTask task : (Iterable<SyncTask>) actionList) {
            task.execute();
        }
        return Unit.INSTANCE;
    }

    public ActionExecutor() {
        // Arity 1, matching the single list argument of invoke.
        super(1);
    }
}
