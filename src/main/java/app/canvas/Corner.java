/*
 * The four corners of a rectangle, clockwise from the top left.
 */
package app.canvas;

public enum Corner {
   LEFT_TOP,
   RIGHT_TOP,
   RIGHT_BOTTOM,
   LEFT_BOTTOM;
}
