/*
 * Holds one position both as the given floats and widened to doubles, which PathSimplifier's
 * distance math reads.
 */
package app.touch.simplify;

public class PathPoint {
    public final float floatX;

    public final float floatY;

    public final double x;

    public final double y;

    public PathPoint(float x, float y) {
        this.x = x;
        this.y = y;
        this.floatX = x;
        this.floatY = y;
    }
}
