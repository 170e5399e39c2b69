/*
 * An outline drawable that fills the single square path at the padded origin.
 */
package app.shape;

import android.graphics.drawable.shapes.Shape;

public class SquareOutlineDrawable extends OutlineDrawable {
    @Override
    public final Shape createShape(float originX, float originY) {
        return new OutlinePathShape(ShapePaths.SQUARE_PATH, originX, originY);
    }
}
