/*
 * Handles a path command that takes two points. It syncs the shared pen position into the token,
 * reads points 0 and 1, and passes all four coordinates to a four-argument draw command. The pen
 * then moves to the second point.
 */
package app.drawing.path;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CursorQuadCommand extends Lambda implements Function2 {
    public final FloatRef cursorX;
    public final FloatRef cursorY;

    @Override
    public Object invoke(Object tokenArg, Object drawCmdArg) {
        PathParser.PathState token = (PathParser.PathState) tokenArg;
        Function4 drawCmd = (Function4) drawCmdArg;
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
            // Point 0 is the control point and point 1 is where the segment ends; variable names
            // aside, this is the order the draw command receives them in.
            float control1X = token.pointX(0);
            float control1Y = token.pointY(0);
            float control2X = token.pointX(1);
            float control2Y = token.pointY(1);
            // For points (2,3) and (8,4) this calls drawCmd.invoke(2,3,8,4).
            drawCmd.invoke(control1X, control1Y, control2X, control2Y);
            // The pen moves to the second point, (8,4) in the example above, not to the first.
            this.cursorX.element = control2X;
            this.cursorY.element = control2Y;
            return Unit.INSTANCE;
        }
    }

    public CursorQuadCommand(FloatRef cursorX, FloatRef cursorY) {
        super(2);
        this.cursorX = cursorX;
        this.cursorY = cursorY;
    }
}
