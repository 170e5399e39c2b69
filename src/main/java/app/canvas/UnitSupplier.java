/*
 * Stateless zero-argument Kotlin function; DragDropListener uses its INSTANCE as the default
 * drag-end callback, so that callback is never null.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Supplies {@code Unit.INSTANCE}.
 */

public final class UnitSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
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
