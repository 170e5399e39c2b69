package app.touch.tooltype;

/**
 * Accepts only tool type 2, MotionEvent.TOOL_TYPE_STYLUS.
 */
public final class StylusToolValidator implements ToolTypeValidator {
    @Override
    public boolean accepts(int i) {
        if (i == 2) {
            return true;
        }
        return false;
    }
}
