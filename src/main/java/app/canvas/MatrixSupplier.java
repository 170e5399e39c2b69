/*
 * Supplies a Matrix on demand: each invoke builds a new identity Matrix, so callers of this
 * supplier never share one instance.
 */
package app.canvas;

import android.graphics.Matrix;

import kotlin.jvm.internal.Lambda;

public final class MatrixSupplier extends Lambda<Matrix> implements kotlin.jvm.functions.Function0<Matrix>
{
    public static final MatrixSupplier INSTANCE = new MatrixSupplier();
    
    @Override
    public final Matrix invoke() {
        return new Matrix();
    }
    
    public MatrixSupplier() {
        super(0);
    }
}
