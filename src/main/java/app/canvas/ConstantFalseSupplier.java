package app.canvas;

import d.e.b.i;

/**
 * Returns false as a {@code Boolean}.
 */

public final class ConstantFalseSupplier extends i implements d.e.a.a_2 {

    public static final ConstantFalseSupplier INSTANCE = new ConstantFalseSupplier();

    public ConstantFalseSupplier() {
        super(0);
    }

    /**
     * @return false
     */
    @Override
    public final Boolean b() {
        // Returns the cached Boolean.FALSE, so nothing is allocated per call.
        return Boolean.FALSE;
    }

}
