/*
 * Keeps a shape's original points alongside a row-major 3x3 transform and works out
 * page-coordinate points lazily. transform composes a new matrix onto the stored one and clears
 * the cached points and bounds. getTransformedPoints then rebuilds the cache on the next read by
 * copying originalPts and mapping the copy through MatrixUtils. The matrix array is updated in
 * place, so the field keeps the same array for the shape's lifetime.
 */
package app.geometry;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseShape implements Shape {
    public RectF bounds;
    public boolean dirty;
    public float[] cachedPts;
    public final int color;
    /**
     * Cloned from the constructor argument, or set to identity when that is null, so the caller's
     * array is not shared.
     */
    public final float[] matrixValues;
    public final String pageUuid;
    /**
     * Stored as passed without copying; transform does not modify it, so each cache rebuild starts
     * from these untransformed points.
     */
    public final float[] originalPts;
    public final String uuid;

    public BaseShape(String pageUuid, String uuid, float[] originalPts, int color, float[] matrixValues) {
        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        } else if (uuid == null) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            throw null;
        } else if (originalPts == null) {
            Intrinsics.checkNotNullParameter(originalPts, "originalPts");
            throw null;
        } else {
            this.pageUuid = pageUuid;
            this.uuid = uuid;
            this.originalPts = originalPts;
            this.color = color;
            this.matrixValues = matrixValues == null ? MatrixUtils.identityValues() : matrixValues.clone();
        }
    }

    public static final void copyValues(float[] srcMatrixValues, float[] dstMatrixValues) {
        if (srcMatrixValues == null) {
            Intrinsics.checkNotNullParameter(srcMatrixValues, "srcMatrixValues");
            throw null;
        } else if (dstMatrixValues == null) {
            Intrinsics.checkNotNullParameter(dstMatrixValues, "dstMatrixValues");
            throw null;
        } else {
            int length = srcMatrixValues.length;
            for (int i = 0; i < length; i++) {
                // Copies src.length values, so dst must be at least that long; writing in place
                // keeps the final matrixValues field on the same array.
                dstMatrixValues[i] = srcMatrixValues[i];
            }
        }
    }

    public void transform(float[] matrixValues) {
        if (matrixValues == null) {
            Intrinsics.checkNotNullParameter(matrixValues, "matrixValues");
            throw null;
        }
        // The incoming matrix applies after the stored one: if the stored matrix moves by (10, 0)
        // and the argument scales by 2, point (1, 1) goes to (11, 1), then (22, 2).
        float[] tmpTransformMatrixValues = MatrixUtils.times(matrixValues, this.matrixValues);
        Intrinsics.checkExpressionValueIsNotNull(tmpTransformMatrixValues, "tmpTransformMatrixValues");
        copyValues(tmpTransformMatrixValues, this.matrixValues);
        // Both values depend on the matrix, so clearing them forces recomputation on the next
        // read.
        this.bounds = null;
        this.cachedPts = null;
    }

    public float[] getTransformedPoints() {
        // The cache fills on the first read after construction or a transform, and later reads
        // return that same array, so writing into it changes what later callers see.
        if (this.cachedPts == null) {
            float[] transformedPts = this.originalPts.clone();
            MatrixUtils.transformPoints(transformedPts, this.matrixValues);
            this.cachedPts = transformedPts;
        }
        float[] pts = this.cachedPts;
        if (pts != null) {
            return pts;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /** The points in page coordinates, the same array as getTransformedPoints. */
    public float[] getPoints() {
        return getTransformedPoints();
    }

    /** The points in page coordinates as one flat x,y array. */
    public float[] getFlattenPoints() {
        return getTransformedPoints();
    }
}
