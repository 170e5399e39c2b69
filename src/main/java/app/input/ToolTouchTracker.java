/*
 * Pairs a TouchTracker with a ToolTypeValidator, which startTracking consults to decide which
 * pointer tools may begin a stroke; both constructor arguments are null-checked.
 */
package app.input;

import app.stroke.cmd.StrokeCmd;
import app.touch.tooltype.ToolTypeValidator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ToolTouchTracker extends TouchTracker {
    /**
     * Read by TouchTracker.startTracking once for every pointer of a down event.
     */
    public ToolTypeValidator toolValidator;

    public ToolTouchTracker(ToolTypeValidator toolTypeValidator, kotlin.jvm.functions.Function1<? super StrokeCmd, Unit> callback) {
        super(callback);
        if (toolTypeValidator == null) {
            Intrinsics.checkNotNullParameter(toolTypeValidator, "toolTypeValidator");
            throw null;
        }
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "closure");
            throw null;
        }
        this.toolValidator = toolTypeValidator;
    }
}
