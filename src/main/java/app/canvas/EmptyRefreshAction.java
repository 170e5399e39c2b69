package app.canvas;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * The editor's refresh request until one is set: it does nothing.
 */
public final class EmptyRefreshAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyRefreshAction INSTANCE = new EmptyRefreshAction();

    public EmptyRefreshAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return NoOpAction.INSTANCE.invoke();
    }
}
