package app.geometry2;

import android.graphics.Paint;

/**
 * Builds the anti-aliased paints of the editor. Widths are given per dpi, so a line keeps its
 * physical width on every screen: 0.008 at 480 dpi gives 3.84 px.
 */
public class PaintFactory {
    public static final float STROKE_WIDTH_PER_DPI = 0.008F;
    public static final float DEFAULT_STROKE_WIDTH = STROKE_WIDTH_PER_DPI;
    public static final float defaultStrokeWidth = STROKE_WIDTH_PER_DPI;
    public static final float GROUP_BORDER_STROKE_WIDTH = 0.004F;
    public static final float SELECTED_GROUP_BORDER_STROKE_WIDTH = 0.006F;
    public static final float PAPER_BORDER_STROKE_WIDTH = 0.004F;

    /** A stroke paint of the default width for the given dpi. */
    public static Paint createPaint(int color, int dpi) {
        return createStrokePaint(color, STROKE_WIDTH_PER_DPI, dpi);
    }

    /** A stroke paint of the given width in pixels. */
    public static Paint createPaint(float strokeWidth, int color) {
        Paint paint = createStrokePaint(color, 1F, 1);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    public static Paint createDefaultStrokePaint(int color, int dpi) {
        return createStrokePaint(color, DEFAULT_STROKE_WIDTH, dpi);
    }

    public static Paint createDefaultPaint(int color, float widthPerDpi, int dpi) {
        return createStrokePaint(color, widthPerDpi, dpi);
    }

    public static Paint createStrokePaint(int color, float widthPerDpi, int dpi) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(widthPerDpi * dpi);
        paint.setColor(color);
        return paint;
    }

    /** A stroke paint with square corners, for borders around groups. */
    public static Paint createBorderPaint(int color, float widthPerDpi, int dpi) {
        Paint paint = createStrokePaint(color, widthPerDpi, dpi);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        return paint;
    }

    public static Paint createDefaultFillPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    /** The filled shadow under a resize border. */
    public static Paint createShadowPaint(int color) {
        return createDefaultFillPaint(color);
    }

    public static Paint createDefaultPaperPaint(int color) {
        return createDefaultFillPaint(color);
    }
}
