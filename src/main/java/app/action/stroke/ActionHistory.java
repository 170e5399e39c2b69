package app.action.stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps the history of executed actions.
 * You add() to go forward.
 *
 */
public final class ActionHistory {

    public final ArrayList<SyncTask> actionList = new ArrayList<SyncTask>();
    /**
     * Index of the last recorded action. -1 means nothing is recorded, so undo is off.
     */
    public int currentPointer = -1;
    public final ArrayList<Function1<ActionHistory, Unit>> listeners =
            new ArrayList<Function1<ActionHistory, Unit>>();


    public final boolean canRedo() {
        // Redo is possible only while recorded actions lie after the cursor.
        if (currentPointer < (actionList.size() - 1)) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean canUndo() {
        return currentPointer >= 0;
    }

    public final void notifyChanged() {
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Function1 listener = (Function1) iterator.next();
            listener.invoke(this);
        }
    }

    /**
     * Executes an action; unless it is done already, it is recorded in the history first
     */
    public final void add(SyncTask task) {
        // A done task runs, but it is neither recorded nor announced to the listeners.
        if (task.isDone()) {
            task.execute();
        } else {
            // Entries after the pointer were undone; a new action drops them, so no later undo or
            // redo reaches them again.
            while (actionList.size() > currentPointer + 1) {
                actionList.remove(actionList.size() - 1);
            }
            actionList.add(task);
            // The cursor moves to the new last entry before execute(). Listeners hear of it only
            // after execute() returns.
            currentPointer = actionList.size() - 1;
            task.execute();
            notifyChanged();
        }
    }

}
