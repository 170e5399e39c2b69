/*
 * Captures the bounding box of a flat x,y array once at construction through Extrema, then exposes
 * it as final fields and getters.
 */
package app.geometry2;

public class PointBounds implements BoundsProvider {
    public final float minX;
    public final float maxX;
    public final float minY;
    public final float maxY;

    /**
     * A null array, or one too short for an axis, gives 0 on that axis. For example, {5} gives
     * minX = maxX = 5 and minY = maxY = 0.
     */
    public PointBounds(float[] pts) {
        this.minX = Extrema.minX(pts);
        this.minY = Extrema.minY(pts);
        this.maxX = Extrema.maxX(pts);
        this.maxY = Extrema.maxY(pts);
    }

    public final float getMinX() {
        return minX;
    }

    public final float getMaxX() {
        return maxX;
    }

    public final float getMinY() {
        return minY;
    }

    public final float getMaxY() {
        return maxY;
    }
}
