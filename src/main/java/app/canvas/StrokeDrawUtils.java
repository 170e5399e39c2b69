/*
 * Draws a path with a stroke width chosen from a flag. Absolute mode uses the width as given, and
 * relative mode multiplies it by the matrix's X scale. The chosen width is written into the
 * caller's Paint before drawing.
 */
package app.canvas;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import kotlin.jvm.internal.Intrinsics;

/**
 * ストロークパス描画のユーティリティ。
 */
public final class StrokeDrawUtils {
    public static final StrokeDrawUtils NONE = null;
    /**
     * Nine slots match the 3×3 values Matrix.getValues writes. One array is reused by every
     * getMatrixScale call.
     */
    public static final float[] tmpValues = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};

    /**
     * ストロークパスを描画する。
     * 絶対座標モード（isAbsolute=true）では strokeWidth をそのまま使い、
     * 相対座標モード（isAbsolute=false）では canvasMatrix のスケールを掛ける。
     *
     * @param canvasMatrix キャンバス変換行列
     * @param strokeWidth ストローク幅
     * @param canvas 描画先Canvas
     * @param path 描画するパス
     * @param paint 描画に使うPaint（strokeWidthが上書きされる）
     * @param isAbsolute trueなら strokeWidth をそのまま使う、falseならスケールを掛ける
     */
    public static final void drawPathWithStrokeWidth(Matrix canvasMatrix, float strokeWidth,
            Canvas canvas, Path path, Paint paint, boolean isAbsolute) {
        // Each null check throws through checkNotNullParameter, so drawing needs all four objects.
        if (canvasMatrix == null) {
            Intrinsics.checkNotNullParameter(canvasMatrix, "canvasMatrix");
            return;
        }
        if (canvas == null) {
            Intrinsics.checkNotNullParameter(canvas, "canvas");
            return;
        }
        if (path == null) {
            Intrinsics.checkNotNullParameter(path, "path");
            return;
        }
        if (paint == null) {
            Intrinsics.checkNotNullParameter(paint, "paint");
            return;
        }
        // With width 3 and a matrix X scale of 2, absolute mode draws at 3 and relative mode draws
        // at 6. Both modes leave the new width set on the caller's paint.
        if (isAbsolute) {
            /* 絶対座標モード：strokeWidth をそのまま使う */
            paint.setStrokeWidth(strokeWidth);
            canvas.drawPath(path, paint);
            return;
        }
        /* 相対座標モード：現在のズームスケールを掛けて strokeWidth を調整 */
        paint.setStrokeWidth(getMatrixScale(canvasMatrix) * strokeWidth);
        canvas.drawPath(path, paint);
    }

    /**
     * マトリクスからスケール値を取得する。
     * tmpValues は再利用してアロケーションを避ける。
     */
    public static final float getMatrixScale(Matrix canvasMatrix) {
        if (canvasMatrix == null) {
            Intrinsics.checkNotNullParameter(canvasMatrix, "canvasMatrix");
            return 0.0f;
        }
        // Only the MSCALE_X entry is returned, and the Y scale is not consulted.
        canvasMatrix.getValues(tmpValues);
        return tmpValues[Matrix.MSCALE_X];
    }
}
