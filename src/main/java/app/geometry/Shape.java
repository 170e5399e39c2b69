package app.geometry;

/**
 * A drawable shape of a page. Marker type; BaseShape and PageShape carry the members.
 */
public interface Shape {
}
