/*
 * Stateless zero-argument Kotlin function whose shared INSTANCE returns false as an Object.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;

public final class FalseFlagSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FalseFlagSupplier INSTANCE = new FalseFlagSupplier();

    public FalseFlagSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Autoboxed to Boolean.FALSE.
        return false;
    }

}
