/*
 * Builds nine row-major matrix values that scale by (scaleX, scaleY) around the centre of a
 * rectangle. Three matrices are composed through MatrixUtils.times. According to their comments,
 * they move the centre to the origin, scale, and move the centre back. The caller gets the raw
 * values, ready for Matrix.setValues.
 */
package app.geometry2;

import android.graphics.RectF;

import app.geometry.MatrixUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleAroundCenter {
    public static final float[] scaleAroundBoundsCenter(
            float scaleX, float scaleY, RectF oldGroupBounds) {
        // A null rectangle fails through the Kotlin null-parameter check.
        if (oldGroupBounds == null) {
            Intrinsics.checkNotNullParameter(oldGroupBounds, "oldGroupBounds");
            throw null;
        } else {
            // The centre comes from left plus half the width. For example, a rect (0, 0, 100, 50)
            // gives a centre of (50, 25).
            float px = oldGroupBounds.left + oldGroupBounds.width() / 2.0F;
            float py = oldGroupBounds.top + oldGroupBounds.height() / 2.0F;
            // 中心を原点へ移動
            float[] toOrigin = new float[]{1.0F, 0.0F, -px, 0.0F, 1.0F, -py, 0.0F, 0.0F, 1.0F};
            // 拡大縮小
            float[] scaling = new float[]{scaleX, 0.0F, 0.0F, 0.0F, scaleY, 0.0F, 0.0F, 0.0F, 1.0F};
            // 中心を元の位置へ戻す
            float[] backToCenter = new float[]{1.0F, 0.0F, px, 0.0F, 1.0F, py, 0.0F, 0.0F, 1.0F};
            float[] matrixValues = MatrixUtils.times(backToCenter, scaling, toOrigin);
            Intrinsics.checkExpressionValueIsNotNull(matrixValues, "MatrixUtils.times(backToCenter, scaling, toOrigin)");
            return matrixValues;
        }
    }
}
