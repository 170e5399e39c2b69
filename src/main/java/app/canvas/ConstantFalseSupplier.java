/*
 * Stateless zero-argument Kotlin function, so the shared INSTANCE can be reused anywhere; invoke
 * reads no state and its result never varies.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;

/**
 * Returns false as a {@code Boolean}.
 */

public final class ConstantFalseSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final ConstantFalseSupplier INSTANCE = new ConstantFalseSupplier();

    public ConstantFalseSupplier() {
        super(0);
    }

    /**
     * @return false
     */
    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }

}
