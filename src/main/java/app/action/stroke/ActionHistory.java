package app.action.stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the history of executed actions.
 * You execute() to go forward.
 *
 */
public final class ActionHistory {

    public final ArrayList<SyncTask> actions = new ArrayList<SyncTask>();
    /**
     * Index of the last recorded action. -1 means nothing is recorded, so undo is off.
     */
    public int cursor = -1;
    public final ArrayList<Function1<ActionHistory, Unit>> listeners =
            new ArrayList<Function1<ActionHistory, Unit>>();


    public final boolean getCanRedo() {
        // Redo is possible only while recorded actions lie after the cursor.
        if (cursor < (actions.size() - 1)) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean getCanUndo() {
        return cursor >= 0;
    }

    public final void notifyListeners() {
        Iterator n = listeners.iterator();
        while (n.hasNext()) {
            Function1 f = (Function1) n.next();
            f.invoke(this);
        }
    }

    /**
     * Executes an action; unless it is done already, it is recorded in the history first
     */
    public final void execute(SyncTask task) {
        // A done task runs, but it is neither recorded nor announced to the listeners.
        if (task.isDone()) {
            task.execute();
        } else {
            actions.add(task);
            // The cursor moves to the new last entry before execute(). Listeners hear of it only
            // after execute() returns.
            cursor = actions.size() - 1;
            task.execute();
            notifyListeners();
        }
    }

}
