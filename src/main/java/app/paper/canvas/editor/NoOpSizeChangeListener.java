package app.paper.canvas.editor;

import app.canvas.NoOpIntHandler;

/**
 * The paper view's default size change listener, which does nothing.
 */
public final class NoOpSizeChangeListener {
    public static final NoOpIntHandler INSTANCE = NoOpIntHandler.INSTANCE;
}
