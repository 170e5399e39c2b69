package app.input;

import app.stroke.cmd.StrokeCmd;
import app.touch.tooltype.ToolTypeValidator;

import d.e.b.h;
import d.k;

/**
 * The validator decides which tool types may start a stroke. startTracking reads it through a cast
 * to this class.
 */
public final class ToolTouchTracker extends TouchTracker {
    public ToolTypeValidator toolValidator;

    public ToolTouchTracker(ToolTypeValidator toolTypeValidator, d.e.a.b_2<? super StrokeCmd, k> function1) {
        super(function1);
        if (toolTypeValidator == null) {
            h.a("toolTypeValidator");
            throw null;
        }
        if (function1 == null) {
            h.a("closure");
            throw null;
        }
        this.toolValidator = toolTypeValidator;
    }
}
