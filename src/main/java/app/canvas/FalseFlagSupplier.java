package app.canvas;

import d.e.b.i;

public final class FalseFlagSupplier extends i implements d.e.a.a_2 {
    public static final FalseFlagSupplier INSTANCE = new FalseFlagSupplier();

    public FalseFlagSupplier() {
        super(0);
    }

    @Override
    public Object b() {
        // Autoboxed to Boolean.FALSE, the same result as ConstantFalseSupplier.
        return false;
    }

}
