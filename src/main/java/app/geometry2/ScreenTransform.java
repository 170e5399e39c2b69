/*
 * Maps points in place between two coordinate spaces using one matrix built from a ScreenFactor.
 * The matrix combines a translation by minus half the viewport with a uniform scale of
 * referenceScale / densityDpi. toScreenCoordinates applies the matrix, and fromScreenCoordinates
 * applies its inverse, so for an invertible matrix the two undo each other. Both methods rebuild
 * the matrix on every call and share no state except referenceScale.
 */
package app.geometry2;

import android.graphics.Matrix;

import app.geometry.MatrixUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenTransform {
    /**
     * Declared final and initialised to null, so it always reads null.
     */
    public static final ScreenTransform defaultInstance = null;
    /**
     * Copied once when the class initialises, so later changes to ReferenceSizes.referenceWidth do
     * not reach it.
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
            // Example: densityDpi 640 with referenceScale 320 gives a zoom factor of 2 and a scale
            // of 0.5. A densityDpi of 0 makes the scale infinite.
            float zoomScaleFactor = screenFactor.densityDpi / referenceScale;
            float scale = 1.0F / zoomScaleFactor;
            // The shift is half the viewport, negated. For example, a 1080 by 1920 viewport gives
            // (-540, -960).
            float tx = -0.5F * screenFactor.viewPortWidth;
            float ty = -0.5F * screenFactor.viewPortHeight;
            Matrix matrix = new Matrix();
            matrix.setValues(buildTransformMatrix(tx, ty, scale));
            // mapPoints reads pts as x,y pairs and overwrites them with the mapped values.
            matrix.mapPoints(pts);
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
            // Builds the same matrix as toScreenCoordinates, so that its inverse undoes that
            // mapping.
            float zoomScaleFactor = screenFactor.densityDpi / referenceScale;
            float scale = 1.0F / zoomScaleFactor;
            float tx = -0.5F * screenFactor.viewPortWidth;
            float ty = -0.5F * screenFactor.viewPortHeight;
            Matrix matrix = new Matrix();
            matrix.setValues(buildTransformMatrix(tx, ty, scale));
            Matrix inverse = new Matrix();
            // If the matrix cannot be inverted, inverse stays identity and pts come back
            // unchanged.
            matrix.invert(inverse);
            inverse.mapPoints(pts);
        }
    }

    /**
     * Returns the product from MatrixUtils.times with scaling as the first argument and
     * translation as the second.
     */
    public static final float[] buildTransformMatrix(float tx, float ty, float scale) {
        // Row-major values in the order that Matrix.setValues reads: translation moves by (tx,
        // ty), scaling scales both axes uniformly.
        float[] translation = new float[]{1.0F, 0.0F, tx, 0.0F, 1.0F, ty, 0.0F, 0.0F, 1.0F};
        float[] scaling = new float[]{scale, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 1.0F};
        float[] matrixValues = MatrixUtils.times(scaling, translation);
        // Kotlin not-null assertion on the product; a null from MatrixUtils.times fails here.
        Intrinsics.checkExpressionValueIsNotNull(matrixValues, "MatrixUtils.times(scaling, translation)");
        return matrixValues;
    }
}
