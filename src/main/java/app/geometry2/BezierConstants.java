/*
 * Holds one shared, mutable factor computed from the square root of two.
 */
package app.geometry2;

public class BezierConstants {
    public static double circleControlFactor = 1.3333333730697632 * (Math.sqrt(2.0) - 1.0);
}
