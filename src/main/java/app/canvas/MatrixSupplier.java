package app.canvas;

import android.graphics.Matrix;

import d.e.b.i;

/**
 * Each call returns a new identity Matrix, so edits to it are lost.
 */
public final class MatrixSupplier extends i implements d.e.a.a_2<Matrix>
{
    public static final MatrixSupplier INSTANCE = new MatrixSupplier();
    
    @Override
    public final Matrix b() {
        return new Matrix();
    }
    
    public MatrixSupplier() {
        super(0);
    }
}
