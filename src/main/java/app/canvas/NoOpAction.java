package app.canvas;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Does nothing and returns {@code k.a}.
 */

public final class NoOpAction extends Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Behaves like UnitSupplier: no state, no side effects, and it always returns k.a.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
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
