/*
 * Marker interface with no members, implemented by ShapeGrid and ShapeLayer.
 */
package app.pagecache;

public interface Layer {
}
