package app.touch.simplify;

/**
 * Keeps the float input plus a double copy. The simplifier computes with the doubles.
 */
public class PathPoint {
    public final float floatX;

    public final float floatY;

    public final double x;

    public final double y;

    public PathPoint(float f, float f2) {
        this.x = f;
        this.y = f2;
        this.floatX = f;
        this.floatY = f2;
    }
}
