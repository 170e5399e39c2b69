package app.canvas;

import d.e.b.i;
import d.k;

/**
 * Supplies {@code k.a}.
 */

public final class UnitSupplier extends i implements d.e.a.a_2 {

    /**
     * Default onDragEnd in DragDropListener. Calling it has no effect.
     */
    public static final UnitSupplier INSTANCE = new UnitSupplier();

    public UnitSupplier() {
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
