package app.geometry2;

import android.graphics.Matrix;

import app.geometry.MatrixUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTransform {
    /**
     * Always null.
     */
    public static final ScreenTransform defaultInstance = null;
    /**
     * Copied once when the class initializes; later changes to referenceWidth do not reach it.
     */
    public static float referenceScale = ReferenceSizes.referenceWidth;

    // Note: viewport left-top origin
    public static final void toScreenCoordinates(float[] pts, ScreenFactor screenFactor) {
        if (pts == null) {
            Intrinsics.checkNotNullParameter(pts, "pts");
            throw null;
        } else if (screenFactor == null) {
            Intrinsics.checkNotNullParameter(screenFactor, "screenFactor");
            throw null;
        } else {
            // densityDpi 640 gives a zoom factor of 2 and a scale of 0.5; densityDpi 0 makes the
            // scale infinite.
            float zoomScaleFactor = (float) screenFactor.densityDpi / referenceScale;
            float scale = 1.0F / zoomScaleFactor;
            // The offsets are half the viewport; a width of 1080 gives tx = -540.
            float tx = -0.5F * screenFactor.viewPortWidth;
            float ty = -0.5F * screenFactor.viewPortHeight;
            Matrix matrix0 = new Matrix();
            matrix0.setValues(buildTransformMatrix(tx, ty, scale));
            // pts are overwritten in place as x, y pairs.
            matrix0.mapPoints(pts);
        }
    }

    // Note: viewport left-top origin
    public static final void fromScreenCoordinates(float[] pts, ScreenFactor screenFactor) {
        if (pts == null) {
            Intrinsics.checkNotNullParameter(pts, "pts");
            throw null;
        } else if (screenFactor == null) {
            Intrinsics.checkNotNullParameter(screenFactor, "screenFactor");
            throw null;
        } else {
            float zoomScaleFactor = (float) screenFactor.densityDpi / referenceScale;
            float scale = 1.0F / zoomScaleFactor;
            float tx = -0.5F * screenFactor.viewPortWidth;
            float ty = -0.5F * screenFactor.viewPortHeight;
            Matrix matrix0 = new Matrix();
            matrix0.setValues(buildTransformMatrix(tx, ty, scale));
            Matrix invMatrix0 = new Matrix();
            // If the matrix cannot be inverted, invMatrix0 stays identity and pts come back
            // unchanged.
            matrix0.invert(invMatrix0);
            invMatrix0.mapPoints(pts);
        }
    }

    public static final float[] buildTransformMatrix(float tx, float ty, float scale) {
        // Row-major values in the order that Matrix.setValues reads: values0 translates by (tx,
        // ty), values1 scales both axes uniformly.
        float[] matrixValues0 = new float[]{1.0F, 0.0F, tx, 0.0F, 1.0F, ty, 0.0F, 0.0F, 1.0F};
        float[] matrixValues1 = new float[]{scale, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 1.0F};
        float[] matrixValues = MatrixUtils.times(matrixValues1, matrixValues0);
        Intrinsics.checkExpressionValueIsNotNull(matrixValues, "MatrixUtils.times(matrixValues1, matrixValues0)");
        return matrixValues;
    }
}
