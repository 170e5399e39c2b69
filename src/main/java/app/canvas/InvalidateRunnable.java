/*
 * Runnable that, when run, invalidates the tool view held by its owning sync lambda.
 */
package app.canvas;

public final class InvalidateRunnable implements Runnable {
    public final ToolViewSyncLambda owner;

    public InvalidateRunnable(ToolViewSyncLambda owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.toolView.invalidate();
    }
}
