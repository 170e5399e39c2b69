/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package app.geometry2;

public class GeometryPlaceholder {

}
