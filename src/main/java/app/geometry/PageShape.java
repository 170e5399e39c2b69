/*
 * Marker interface that extends Shape and adds no members.
 */
package app.geometry;

public interface PageShape extends Shape {
}
