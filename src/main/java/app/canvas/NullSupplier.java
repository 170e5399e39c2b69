/*
 * Stateless zero-argument Kotlin function whose shared instance returns null on each call.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies a null.
 */

public final class NullSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final NullSupplier INSTANCE = new NullSupplier();
    /**
     * A second name for the same object: INSTANCE is initialized first in textual order, so this
     * field is never null.
     */
    public static final NullSupplier instance = INSTANCE;

    public NullSupplier() {
        super(0);
    }

    /**
     * @return null
     */
    @Override
    public final Object invoke() {
        return null;
    }

}
