package app.stroke;

import android.graphics.Paint;

import app.geometry2.PaintFactory;

/**
 * ペンストロークの設定
 */
public final class PenConfig implements PenStrokeConfig {

    public PenConfig(int color, int densityDpi, float widthRate, int defaults) {
        // Bit 4 of defaults replaces widthRate with 0.008.
        if((defaults & 4) != 0) {
            widthRate = PaintFactory.STROKE_WIDTH_PER_DPI;
        }

        // Width is widthRate times densityDpi: 0.008 × 480 gives 3.84, the same as the
        // density-based default.
        this.width = widthRate * densityDpi;

        this.paint = new Paint();
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(this.width);
        paint.setColor(color);
    }

    public final float width;

    public final Paint paint;
}
