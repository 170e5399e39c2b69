package app.drawing.path;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Smooth cubic curve: the first control point is the previous curve's last control point
 * reflected at its end point, or the current point if the previous command was no curve.
 */
public final class CurveSegmentAction extends Lambda implements Function4 {
    public final Path path;
    public final Ref.ObjectRef lastHandle;

    public CurveSegmentAction(Function2 callBackOffset, Path path, Function2 healthCheck, Ref.ObjectRef lastHandle, Function2 callback) {
        super(4);
        this.path = path;
        this.lastHandle = lastHandle;
    }

    @Override
    public Object invoke(Object x1Value, Object y1Value, Object x2Value, Object y2Value) {
        float x1 = ((Number) x1Value).floatValue();
        float y1 = ((Number) y1Value).floatValue();
        float x2 = ((Number) x2Value).floatValue();
        float y2 = ((Number) y2Value).floatValue();
        // Holds the previous command's state, or null before the first command.
        PathParser.PathState previous = (PathParser.PathState) lastHandle.element;
        Character lastCommand = previous != null ? previous.command() : null;
        float controlY;
        float controlX;
        // The reflection is 2 × end − control, e.g. control (4,2) with end (6,2) gives (8,2).
        // After S, points 0 and 1 are used. After C, points 1 and 2.
        if (lastCommand != null && (lastCommand.charValue() == 'S' || lastCommand.charValue() == 's')) {
            float lastX0 = ((PathParser.PathState) lastHandle.element).x(0);
            float lastY0 = ((PathParser.PathState) lastHandle.element).y(0);
            float lastX1 = ((PathParser.PathState) lastHandle.element).x(1);
            float lastY1 = ((PathParser.PathState) lastHandle.element).y(1);
            controlX = lastX1 - lastX0 + lastX1;
            controlY = lastY1 - lastY0 + lastY1;
        } else if (lastCommand != null && (lastCommand.charValue() == 'C' || lastCommand.charValue() == 'c')) {
            float lastX1 = ((PathParser.PathState) lastHandle.element).x(1);
            float lastY1 = ((PathParser.PathState) lastHandle.element).y(1);
            float lastX2 = ((PathParser.PathState) lastHandle.element).x(2);
            float lastY2 = ((PathParser.PathState) lastHandle.element).y(2);
            controlX = lastX2 - lastX1 + lastX2;
            controlY = lastY2 - lastY1 + lastY2;
        } else {
            // With no preceding S or C, the first control point is the current point: the last
            // point of the previous command, or the origin before any command.
            int last = previous != null ? previous.values.length / 2 - 1 : -1;
            controlX = last >= 0 ? previous.x(last) : 0f;
            controlY = last >= 0 ? previous.y(last) : 0f;
        }
        // Reflected control, then (x1, y1) as the second control, ending at (x2, y2).
        path.cubicTo(controlX, controlY, x1, y1, x2, y2);
        return Unit.INSTANCE;
    }
}
