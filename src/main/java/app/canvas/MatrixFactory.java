package app.canvas;

import android.graphics.Matrix;

import d.e.b.i;

/**
 * Supplies a new {@link Matrix}.
 */

public final class MatrixFactory extends i implements d.e.a.a_2 {

    public static final MatrixFactory INSTANCE = new MatrixFactory();

    public MatrixFactory() {
        super(0);
    }

    /**
     * @return a new identity matrix
     */
    @Override
    public final Matrix b() {
        // A new Matrix on each call, so callers may modify it without affecting anyone else.
        return new Matrix();
    }
}
