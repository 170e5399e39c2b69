/*
 * Base action whose isDone() is always true, so ActionHistory.add() never records it.
 */
package app.action.stroke;

public abstract class BaseAction implements SyncTask{
    public final boolean noOp = true;

    @Override
    public boolean isDone() {
        return noOp;
    }
}
