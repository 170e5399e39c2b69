package app.pagecache;

import app.action.stroke.SyncTask;

import d.e.a.b_2;
import d.e.b.h;
import d.e.b.i;
import d.k;

import java.util.List;

public final class ActionExecutor extends i implements b_2 {
    /**
     * One shared instance, which holds no state.
     */
    public static final ActionExecutor instance = new ActionExecutor();

    @Override
    public Object a(Object o) {
        List actionList = (List) o;
        if (actionList == null) {
            h.a("actionList");
            throw null;
        }

        // Every element must be a SyncTask; tasks run in list order and a throwing task stops the
        // rest.
        for (SyncTask task : (Iterable<SyncTask>) actionList) {
            task.execute();
        }
        return k.a;
    }

    public ActionExecutor() {
        super(1);
    }
}
