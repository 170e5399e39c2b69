package app.canvas;

import d.e.b.i;
import d.k;

/**
 * Does nothing and returns {@code k.a}.
 */

public final class NoOpAction extends i implements d.e.a.a_2 {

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
    public final k b() {
        return k.a;
    }

}
