package app.geometry;

import android.graphics.Matrix;

import kotlin.jvm.internal.Intrinsics;

public final class MatrixUtils {
    public static final MatrixUtils Companion = null;
    public static final Matrix scratchMatrix = new Matrix();

    /**
     * Maps x,y pairs in place and returns the same array; matrixValues is a row-major 3x3.
     */
    public static final float[] transformPoints(float[] fArr, float[] fArr2) {
        if (fArr == null) {
            Intrinsics.checkNotNullParameter(fArr, "newPts");
            throw null;
        } else if (fArr2 == null) {
            Intrinsics.checkNotNullParameter(fArr2, "matrixValues");
            throw null;
        } else {
            scratchMatrix.setValues(fArr2);
            scratchMatrix.mapPoints(fArr);
            return fArr;
        }
    }

    /**
     * Returns a new array on every call.
     */
    public static final float[] identityValues() {
        return new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F};
    }
}
