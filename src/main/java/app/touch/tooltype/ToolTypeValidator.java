/*
 * Decides from a MotionEvent tool type whether a pointer may start tracking.
 */
package app.touch.tooltype;

public interface ToolTypeValidator {

    boolean accepts(int toolType);
}
