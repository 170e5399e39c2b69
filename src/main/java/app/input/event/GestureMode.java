/*
 * Two gesture kinds, scroll or scale, stored as ScrollAndScaleData's mode.
 */
package app.input.event;

public enum GestureMode {
    SCROLL,
    SCALE;
}
