/*
 * Gives a shared do-nothing callback that takes four ints; the generic invoke unboxes each boxed
 * Number to int, calls the empty typed invoke and returns Unit.
 */
package app.paper.canvas.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * 4つの int を受け取って何もしないコールバック。
 */
public final class NoOpSizeChangeListener extends Lambda implements Function4 {
    public static final NoOpSizeChangeListener INSTANCE = new NoOpSizeChangeListener();

    public NoOpSizeChangeListener() {
        super(4);
    }

    public final void invoke(int w, int h, int oldW, int oldH) {
    }

    @Override
    public Object invoke(Object w, Object h, Object oldW, Object oldH) {
        // A non-Number argument fails here with a ClassCastException, and a null one with a
        // NullPointerException.
        invoke(((Number) w).intValue(), ((Number) h).intValue(),
                ((Number) oldW).intValue(), ((Number) oldH).intValue());
        return Unit.INSTANCE;
    }
}
