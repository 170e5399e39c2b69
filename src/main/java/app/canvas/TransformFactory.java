/*
 * Two-argument Kotlin function; the generic invoke unboxes both arguments as floats, so a
 * non-Number argument throws ClassCastException before the typed invoke runs.
 */
package app.canvas;

import kotlin.jvm.internal.Lambda;

/**
 * Creates an empty group object of kind NONE; the coordinates are ignored.
 */
public final class TransformFactory extends Lambda implements kotlin.jvm.functions.Function2 {

    public static final TransformFactory INSTANCE = new TransformFactory();

    public TransformFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object x, Object y) {
        // A null argument throws NullPointerException when it is unboxed.
        return invoke(((Number) x).floatValue(), ((Number) y).floatValue());
    }

    public TmpOrPersistentGroupObject invoke(float x, float y) {
        return new TmpOrPersistentGroupObject(TmpOrPersistentGroupKind.NONE, null, null, 6);
    }

}
