/*
 * Reacts to a scroll-or-scale gesture update on the view. A scroll moves the canvas matrix and, as
 * a fast path, shifts the view's bitmap by the same offset over a cream background. Any other mode
 * applies the scale data as a transform. Both the scale path and a failed shift end in a full
 * canvas redraw and an invalidate.
 */
package app.paper.canvas.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.input.event.GestureMode;
import app.input.event.ScrollAndScaleData;
import app.theme.ThemeColors;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * スクロール・拡大縮小のハンドラ。
 * スクロール時はビットマップをずらして描き直し、それ以外は変換を適用してキャンバスを再描画する。
 */
public final class ScrollOrScaleMatrixUpdater extends Lambda implements Function1 {
    public final BackgroundEditorView backgroundEditorView;

    public ScrollOrScaleMatrixUpdater(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final void invoke(ScrollAndScaleData scrollData) {
        Intrinsics.checkParameterIsNotNull(scrollData, "it");
        if (scrollData.mode != GestureMode.SCROLL) {
            BackgroundEditorView.applyTransform(backgroundEditorView, scrollData.scaleData);
        } else {
            BackgroundEditorView.canvasMatrixOf(backgroundEditorView).postTranslate(scrollData.getDiffX(), scrollData.getDiffY());
            try {
                // The copy is needed because the bitmap is both source and target: drawing it onto
                // a Canvas over itself would read pixels already overwritten.
                Bitmap bitmapCopy = Bitmap.createBitmap(BackgroundEditorView.bitmapOf(backgroundEditorView));
                Canvas canvas = new Canvas(BackgroundEditorView.bitmapOf(backgroundEditorView));
                canvas.drawColor(ThemeColors.paperCream);
                // A row-major 3x3 translation: a diff of (5, -3) moves every pixel 5 right and 3
                // up.
                BackgroundEditorView.scratchMatrixOf(backgroundEditorView).setValues(new float[]{1.0f, 0.0f, scrollData.getDiffX(), 0.0f, 1.0f, scrollData.getDiffY(), 0.0f, 0.0f, 1.0f});
                canvas.drawBitmap(bitmapCopy, BackgroundEditorView.scratchMatrixOf(backgroundEditorView), BackgroundEditorView.paintOf(backgroundEditorView));
                backgroundEditorView.invalidate();
                // Returning here skips the full redraw below, so only an exception on this path
                // reaches it.
                return;
            } catch (Exception unused) {
                /* 失敗した場合はキャンバス全体を再描画する */
            }
        }
        BackgroundEditorView.redrawCanvasOf(backgroundEditorView);
        backgroundEditorView.invalidate();
    }

    @Override
    public Object invoke(Object scrollData) {
        invoke((ScrollAndScaleData) scrollData);
        return Unit.INSTANCE;
    }
}
