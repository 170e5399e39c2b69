package app.stroke;

import android.graphics.Paint;

/**
 * ペンストロークの設定
 */
public final class PenConfig implements PenStrokeConfig {

    public PenConfig(int color, int alpha, float widthRate, int flag) {
        // Bit 4 of flag replaces widthRate with 0.008.
        if((flag & 4) != 0) {
            widthRate = 1 * .008f;
        }

        // Width is widthRate times alpha: 0.008 × 480 gives 3.84, the same as the density-based
        // default.
        this.width = widthRate * alpha;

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
