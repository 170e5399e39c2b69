package app.canvas;

import d.e.b.i;

/**
 * Supplies a null.
 */

public final class NullSupplier extends i implements d.e.a.a_2 {

    /**
     * Shared instance. Callers must accept that b always returns null.
     */
    public static final NullSupplier INSTANCE = new NullSupplier();

    public NullSupplier() {
        super(0);
    }

    /**
     * @return null
     */
    @Override
    public final Object b() {
        return null;
    }

}
