/*
 * Holds a mutable reference width that ScreenTransform copies as its scale divisor.
 */
package app.geometry2;

public class ReferenceSizes {
    public static float referenceWidth = 320.0f;
}
