package app.paper.canvas.editor;

import app.canvas.NoOpPersistentGroupHandler;

/**
 * The paper view's default group status change listener, which does nothing.
 */
public final class NoOpGroupStatusChangeListener {
    public static final NoOpPersistentGroupHandler INSTANCE = NoOpPersistentGroupHandler.INSTANCE;
}
