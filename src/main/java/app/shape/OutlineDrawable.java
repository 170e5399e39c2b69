/*
 * A ColorDrawable base with a transparent color that paints a filled outline shape inside its
 * bounds. Subclasses choose the shape through createShape. On every draw the paddings are derived
 * from the bounds, the subclass builds a shape at the padded top-left corner, and the shape is
 * resized to the padded area. It is then filled with a paint that is created once and reused.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.shapes.Shape;

import app.mivinix.editor.EditorColors;

public abstract class OutlineDrawable extends ColorDrawable {

    /**
     * Created on the first draw as an anti-aliased fill in the editor stroke color and kept after
     * that. A paint set beforehand is used as it is.
     */
    public Paint paint;

    public abstract Shape createShape(float originX, float originY);

    @Override
    public final void draw(Canvas canvas) {
        // Fixed paddings proportional to the bounds.
        final Rect bounds = getBounds();
        final int width = Math.abs(bounds.right - bounds.left), height = Math.abs(bounds.bottom - bounds.top);
        // Each side is inset by 27.2/56/2 of the matching dimension. A 56x56 bounds gives 13.6 per
        // side and leaves a 28.8 square. Both branches give the same values when width equals
        // height.
        final float[] padding = (width == height)
                ? new float[]{27.199999f * height / 56f / 2f, 27.199999f * height / 56f / 2f, 27.199999f * height / 56f / 2f, 27.199999f * height / 56f / 2f}
                : new float[]{27.199999f * width / 56f / 2f, 27.199999f * height / 56f / 2f, 27.199999f * width / 56f / 2f, 27.199999f * height / 56f / 2f};

        float left = bounds.left + padding[0];
        float top = bounds.top + padding[1];
        float right = bounds.right - padding[2];
        float bottom = bounds.bottom - padding[3];

        // A new shape is built on each draw. Resizing it is what builds its path.
        Shape shape = createShape(left, top);
        shape.resize(right - left, bottom - top);

        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(EditorColors.strokeColor);
            paint.setStyle(Paint.Style.FILL);
        }
        shape.draw(canvas, paint);
    }

    public OutlineDrawable() {
        // The base color has zero alpha. Since draw is overridden, only the shape is painted.
        super(Color.argb(0x00, 0xff, 0xff, 0xff));
    }

}
