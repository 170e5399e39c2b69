package app.canvas;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Does nothing and returns {@code k.a}.
 */

public final class EmptyRefreshAction extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Behaves like UnitSupplier: no state, no side effects, and it always returns k.a.
     */
    public static final EmptyRefreshAction INSTANCE = new EmptyRefreshAction();

    public EmptyRefreshAction() {
        super(0);
    }

    /**
     * @return {@code k.a}
     */
    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }

}
