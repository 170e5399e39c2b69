/*
 * Handles a path command that takes one point. It copies the shared pen position into the token,
 * reads point 0 through the static PathState helpers, and hands that point to a two-argument draw
 * command. The pen then moves to the point.
 */
package app.drawing.path;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CursorPointCommand extends Lambda implements Function2 {
    public final FloatRef cursorX;
    public final FloatRef cursorY;

    @Override
    public Object invoke(Object tokenArg, Object drawCmdArg) {
        PathParser.PathState token = (PathParser.PathState) tokenArg;
        Function2 drawCmd = (Function2) drawCmdArg;
        // A null argument makes the Kotlin check throw a NullPointerException before the throw
        // null is reached.
        if(token == null) {
            Intrinsics.checkNotNullParameter(token, "token");
            throw null;
        } else if(drawCmd == null) {
            Intrinsics.checkNotNullParameter(drawCmd, "drawCmd");
            throw null;
        } else {
            float lastX = this.cursorX.element;
            float lastY = this.cursorY.element;
            token.cursorX = lastX;
            token.cursorY = lastY;
            float pointX = PathParser.PathState.pointX(token, 0, 1);
            float pointY = PathParser.PathState.pointY(token, 0, 1);
            // The floats are boxed to Float objects when passed through the generic invoke.
            drawCmd.invoke(pointX, pointY);
            // The pen ends on the drawn point, so a following command continues from it.
            this.cursorX.element = pointX;
            this.cursorY.element = pointY;
            return Unit.INSTANCE;
        }
    }

    public CursorPointCommand(FloatRef cursorX, FloatRef cursorY) {
        super(2);
        this.cursorX = cursorX;
        this.cursorY = cursorY;
    }
}
