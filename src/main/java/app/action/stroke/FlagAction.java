/*
 * Base action whose isDone() returns noOp, false until set, so ActionHistory records it.
 */
package app.action.stroke;

public abstract class FlagAction implements SyncTask {
    public boolean noOp;

    @Override
    public boolean isDone() {
        return noOp;
    }
}
