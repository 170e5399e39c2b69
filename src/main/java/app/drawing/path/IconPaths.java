/*
 * Holds icon outlines as SVG path-data strings: M moves, L and l draw lines, h and v draw
 * horizontal and vertical lines, Q and q draw quadratic curves, and z closes the subpath.
 * Uppercase letters take absolute coordinates and lowercase letters take coordinates relative to
 * the current point.
 */
package app.drawing.path;

public class IconPaths {

    public static String chevronLeftPath = "M 10.56,5.3999996 L 4.56,12.0 L 10.56,18.6 L 10.56,15.0 Q 18.96,15.6 21.359999,4.7999997 Q 18.96,9.6 10.56,9.0 z";

    /**
     * This is the left chevron turned 180 degrees about (12,12): each point (x,y) becomes
     * (24-x,24-y), so 10.56,5.3999996 becomes 13.44,18.6.
     */
    public static String chevronRightPath = "M 13.44,18.6 L 19.44,12.0 L 13.44,5.3999996 L 13.44,9.0 Q 5.0399995,8.4 2.6399994,19.2 Q 5.0399995,14.4 13.44,15.0 z";

    /**
     * All moves are relative: from (7,5), l -2,2 reaches (5,7) and l 5,5 reaches (10,12).
     */
    public static String crossPath = "M 7,5 l -2,2 l 5,5 l -5,5 l 2,2 l 5,-5 l 5,5 l 2,-2 l -5,-5 l 5,-5 l -2,-2 l -5,5 z";

    /**
     * There are two subpaths: a square from 4 to 14, and an L shape that wraps its lower-right
     * corner with a one-unit gap.
     */
    public static String copyPath = "M 4,4 L 14,4 L 14,14 L 4,14 z M 15,9 L 19,9 L 19,19 L 9,19 L 9,15 L 15,15 z";

    public static String documentPath =  "M 4,4 L 14,4 L 14,9 L 19,9 L 19,19 L 9,19 L 9,14 L 4,14 z";

    /**
     * Numbers are separated by spaces instead of commas, which path syntax also accepts.
     */
    public static String clipboardPath = "M 9.5 4 v 2.0 h -3.5 v 14 h 12 v -14 h -3.5 v 2.0 h -5 v -2.0 h 5 v -2.0 h -5 z";
    public static String pinPath = "M 9.5,3 v 1 h 5 v -1 z M 9.5,4.5 v 13 h 5 v -13 z M 9.6,18 l 2.1,4.2 q 0.3,0.5 0.6,0 l 2.1,-4.2 z";

    public static String bookmarkPath = "M 8,3 L 8,21 h 8 v -5 h -0.5 v 4.5 h -7 v -4.5 h 7.5 L 16,3 z";

    public static String gridPath = "M5,5 v4 h2 v-2 h2 v-2 z M5,10 v4 h2 v-4 z M5,19 v-4 h2 v2 h2 v2 z M10,19 h4 v-2 h-4 z M19,19 h-4 v-2 h2 v-2 h2 z M19,10 v4 h-2 v-4 z M19,5 v4 h-2 v-2 h-2 v-2 z M10,5 v2 h4 v-2 z";

    public static String bucketPath = "M 6,8 v 9.5 h 12 v -9.5 h -6 l -1,-2 h -4 l -1,2 z";

    public static String trashPath = "M 6,5.5 h 3 v -1.2 h 6 v 1.2 h 3 v 2 h -12 v -2 z M 7,8.0 v 12 h 10 v -12 z";

    // Tool switch icons: one plain solid shape each, a square, a triangle and an octagon; each is
    // wide across its lower half, the part that shows while it hangs from the top edge.
    public static String SVG_PEN = "M 3,3 h 18 v 18 h -18 z";
    public static String SVG_ERASER = "M 12,2 l 10,20 h -20 z";
    public static String SVG_SELECTION = "M 8,2 h 8 l 6,6 v 8 l -6,6 h -8 l -6,-6 v -8 z";
}
