package app.geometry;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseShape implements Shape {
    public RectF bounds;
    public boolean dirty;
    public float[] cachedPts;
    public final int color;
    public final float[] matrixValues;
    public final String pageUuid;
    public final float[] originalPts;
    public final String uuid;

    public BaseShape(String str, String str2, float[] fArr, int i, float[] fArr2) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "pageUuid");
            throw null;
        } else if (str2 == null) {
            Intrinsics.checkNotNullParameter(str2, "uuid");
            throw null;
        } else if (fArr == null) {
            Intrinsics.checkNotNullParameter(fArr, "originalPts");
            throw null;
        } else {
            this.pageUuid = str;
            this.uuid = str2;
            this.originalPts = fArr;
            this.color = i;
            // Copies the given matrix so later transforms never touch the caller's array; null
            // means identity.
            this.matrixValues = fArr2 == null ? MatrixUtils.identityValues() : (float[]) fArr2.clone();
        }
    }

    /**
     * Copies as many entries as src holds, so dst must be at least that long.
     */
    public static final void copyValues(float[] fArr, float[] fArr2) {
        if (fArr == null) {
            Intrinsics.checkNotNullParameter(fArr, "srcMatrixValues");
            throw null;
        } else if (fArr2 == null) {
            Intrinsics.checkNotNullParameter(fArr2, "dstMatrixValues");
            throw null;
        } else {
            int length = fArr.length;
            for (int i = 0; i < length; i++) {
                fArr2[i] = fArr[i];
            }
        }
    }

    public void transform(float[] fArr) {
        if (fArr == null) {
            Intrinsics.checkNotNullParameter(fArr, "matrixValues");
            throw null;
        }
        float[] tmpTransformMatrixValues = MatrixUtils.times(fArr, this.matrixValues);
        Intrinsics.checkExpressionValueIsNotNull((Object) tmpTransformMatrixValues, "tmpTransformMatrixValues");
        copyValues(tmpTransformMatrixValues, this.matrixValues);
        // Both caches are cleared so bounds and points are rebuilt from the new matrix.
        this.bounds = null;
        this.cachedPts = null;
    }

    /**
     * Lazily computed and cached until the next transform; callers receive the cached array
     * itself.
     */
    public float[] getTransformedPoints() {
        if (this.cachedPts == null) {
            // Cloned because transformPoints maps in place and originalPts must stay
            // untransformed.
            float[] transformedPts = (float[]) this.originalPts.clone();
            MatrixUtils.transformPoints(transformedPts, this.matrixValues);
            this.cachedPts = transformedPts;
        }
        float[] fArr = this.cachedPts;
        if (fArr != null) {
            return fArr;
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
