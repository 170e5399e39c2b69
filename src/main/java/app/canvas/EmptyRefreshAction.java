package app.canvas;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Does nothing and returns {@code Unit.INSTANCE}.
 */

public final class EmptyRefreshAction extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Behaves like UnitSupplier: no state, no side effects, and it always returns Unit.INSTANCE.
     */
    public static final EmptyRefreshAction INSTANCE = new EmptyRefreshAction();

    public EmptyRefreshAction() {
        super(0);
    }

    /**
     * @return {@code Unit.INSTANCE}
     */
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

}
