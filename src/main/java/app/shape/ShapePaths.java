/*
 * Path data in a 24-unit frame: one 20-unit square at (2,2), and nine 6-unit squares in rows and
 * columns 7 units apart.
 */
package app.shape;

public class ShapePaths {
    public static String SQUARE_PATH = "M 2,2 l 0,20 l 20,0 l 0,-20 z";
    public static String GRID_PATH = "M 2,2 l 0,6 l 6,0 l 0,-6 z M 9,2 l 0,6 l 6,0 l 0,-6 z M 16,2 l 0,6 l 6,0 l 0,-6 z " +
            "M 2,9 l 0,6 l 6,0 l 0,-6 z M 9,9 l 0,6 l 6,0 l 0,-6 z M 16,9 l 0,6 l 6,0 l 0,-6 z " +
            "M 2,16 l 0,6 l 6,0 l 0,-6 z M 9,16 l 0,6 l 6,0 l 0,-6 z M 16,16 l 0,6 l 6,0 l 0,-6 z";
}
