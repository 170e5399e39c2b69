/*
 * Static helpers for row-major 3x3 float matrices: building identity values, multiplying matrices,
 * and mapping x,y point pairs through Android's Matrix.
 */
package app.geometry;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixUtils {
    public static final MatrixUtils Companion = null;
    public static final Matrix scratchMatrix = new Matrix();

    public static final float[] transformPoints(float[] newPts, float[] matrixValues) {
        if (newPts == null) {
            Intrinsics.checkNotNullParameter(newPts, "newPts");
            throw null;
        } else if (matrixValues == null) {
            Intrinsics.checkNotNullParameter(matrixValues, "matrixValues");
            throw null;
        } else {
            // Each call overwrites the one shared scratch Matrix, then maps the points in place
            // and returns the same array.
            scratchMatrix.setValues(matrixValues);
            scratchMatrix.mapPoints(newPts);
            return newPts;
        }
    }

    public static final float[] identityValues() {
        // A new array on each call, so callers may modify the result.
        return new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    }

    /**
     * Row-major 3x3 product of the given matrices, left to right: times(a, b) maps a point by b
     * first, then by a. Returns a new array.
     */
    public static final float[] times(float[]... matrices) {
        float[] result = identityValues();
        for (float[] m : matrices) {
            float[] product = new float[9];
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    // Each entry is a row of the running result times a column of m, so every
                    // matrix multiplies on the right; with no arguments the identity comes back.
                    product[row * 3 + col] = result[row * 3] * m[col] + result[row * 3 + 1] * m[3 + col]
                            + result[row * 3 + 2] * m[6 + col];
                }
            }
            result = product;
        }
        return result;
    }
}
