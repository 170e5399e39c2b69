package app.canvas;

import android.graphics.Matrix;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies a new {@link Matrix}.
 */

public final class MatrixFactory extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final MatrixFactory INSTANCE = new MatrixFactory();

    public MatrixFactory() {
        super(0);
    }

    /**
     * @return a new identity matrix
     */
    @Override
    public final Matrix invoke() {
        // A new Matrix on each call, so callers may modify it without affecting anyone else.
        return new Matrix();
    }
}
