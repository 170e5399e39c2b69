package app.stroke.edit;

/**
 * An area of the page that strokes can be tested against.
 */
public interface Geometry {
    /** True when every x,y pair of points lies inside the area. */
    boolean containsAll(float[] points);
}
