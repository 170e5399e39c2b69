/*
 * Appends one cubic curve to a path while tracking a pen position held in two shared float
 * references. The pen is copied into the token before any point is read. The curve then goes
 * straight into the draw command's path, and the pen moves to the curve's end so the next command
 * starts there.
 */
package app.drawing.path;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CursorCubicCommand extends Lambda implements Function2 {
    public final FloatRef cursorX;
    public final FloatRef cursorY;

    @Override
    public Object invoke(Object tokenArg, Object drawCmdArg) {
        PathParser.PathState token = (PathParser.PathState) tokenArg;
        kotlin.jvm.functions.Function6 drawCmd = (kotlin.jvm.functions.Function6) drawCmdArg;
        // A null argument makes the Kotlin check throw a NullPointerException, so the throw null
        // after it is never reached.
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
            // Indices 0 and 1 give the two control points and index 2 gives the end point.
            float control1X = token.pointX(0);
            float control1Y = token.pointY(0);
            float control2X = token.pointX(1);
            float control2Y = token.pointY(1);
            float endX = token.pointX(2);
            float endY = token.pointY(2);
            // The draw command draws straight into its path.
            CubicCurveFunction cubicTo = (CubicCurveFunction) drawCmd;
            // Because of the cast above, drawCmd must be a CubicCurveFunction or a
            // ClassCastException is thrown; its own invoke is never called.
            cubicTo.path.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY);
            this.cursorX.element = endX;
            this.cursorY.element = endY;
            return Unit.INSTANCE;
        }
    }

    /**
     * The references are stored, not copied, so pen moves made here are seen by every holder of
     * the same FloatRef objects.
     */
    public CursorCubicCommand(FloatRef cursorX, FloatRef cursorY) {
        super(2);
        this.cursorX = cursorX;
        this.cursorY = cursorY;
    }
}
