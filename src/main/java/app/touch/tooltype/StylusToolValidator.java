/*
 * Accepts only MotionEvent.TOOL_TYPE_STYLUS; fingers, mice and erasers are rejected.
 */
package app.touch.tooltype;

import android.view.MotionEvent;

public final class StylusToolValidator implements ToolTypeValidator {
    @Override
    public boolean accepts(int toolType) {
        if (toolType == MotionEvent.TOOL_TYPE_STYLUS) {
            return true;
        }
        return false;
    }
}
