/*
 * An outline drawable whose shape is the three-by-three grid path, set at the padded origin.
 */
package app.shape;

import android.graphics.drawable.shapes.Shape;

public class GridOutlineDrawable extends OutlineDrawable {
    @Override
    public final Shape createShape(float originX, float originY) {
        return new OutlinePathShape(ShapePaths.GRID_PATH, originX, originY);
    }
}
