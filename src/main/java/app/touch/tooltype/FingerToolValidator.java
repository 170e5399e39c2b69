/*
 * Accepts only MotionEvent.TOOL_TYPE_FINGER, so only finger pointers can start tracking.
 */
package app.touch.tooltype;

import android.view.MotionEvent;

public final class FingerToolValidator implements ToolTypeValidator {
    @Override
    public boolean accepts(int toolType) {
        if (toolType == MotionEvent.TOOL_TYPE_FINGER) {
            return true;
        }
        return false;
    }
}
