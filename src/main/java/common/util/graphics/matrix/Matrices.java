package common.util.graphics.matrix;

import app.geometry.MatrixUtils;

/**
 * 3x3 row-major matrix product, the same as MatrixUtils.times.
 */
public final class Matrices {
    public static float[] multiply(float[] a, float[] b) {
        return MatrixUtils.times(a, b);
    }
}
