/*
 * Declares an empty interface that PointBounds implements; it requires no methods.
 */
package app.geometry2;

public interface BoundsProvider {
}
