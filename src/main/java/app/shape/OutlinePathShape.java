/*
 * A Shape that fills a path parsed from path data. On every resize the path is rebuilt: the data
 * is parsed, passed to PathUtils.transformPath with a rect of the new size, and translated to the
 * fixed origin. draw only fills the stored path. Until the first resize the path is empty, so
 * drawing paints nothing.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.shapes.Shape;

import app.drawing.path.PathParser;
import app.drawing.path.PathUtils;

public class OutlinePathShape extends Shape {

    public final String pathData;

    public final Path path;

    public final float originX, originY;
    public float width, height;
    /**
     * Reset to zero on every resize, so the rect always spans the full width and height.
     */
    public float padding;


    public OutlinePathShape(final String pathData, float originX, float originY) {
        this.pathData = pathData;
        this.originX = originX;
        this.originY = originY;
        path = new Path();
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onResize(float width, float height) {
        super.onResize(width, height);
        this.width = width;
        this.height = height;
        this.padding = 0f;
        PathParser parser = new PathParser();
        path.set(PathUtils.transformPath(parser.parse(this.pathData),
                new Rect(0, 0, (int) (this.width - padding * 2), (int) (this.height - padding * 2))));
        Matrix translate = new Matrix();
        translate.setTranslate(this.originX, this.originY);
        // The translation comes after the sizing, which places the shape at the corner the
        // drawable passed in.
        path.transform(translate);
    }

}
