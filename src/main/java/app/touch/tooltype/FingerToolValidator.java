package app.touch.tooltype;

/**
 * Accepts only tool type 1, MotionEvent.TOOL_TYPE_FINGER.
 */
public final class FingerToolValidator implements ToolTypeValidator {
    @Override
    public boolean accepts(int i) {
        if (i == 1) {
            return true;
        }
        return false;
    }
}
