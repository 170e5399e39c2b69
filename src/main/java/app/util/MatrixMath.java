package app.util;

import app.geometry.MatrixUtils;

/**
 * 3x3 row-major matrix product, the same as MatrixUtils.times.
 */
public final class MatrixMath {
    public static float[] multiply(float[]... matrices) {
        return MatrixUtils.times(matrices);
    }
}
