/*
 * Adapts a four-argument callback into Path.quadTo, appending a quadratic curve to the captured
 * path.
 */
package app.drawing.path;

import android.graphics.Path;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class QuadToCommand extends Lambda implements Function4 {
    public final Path path;

    @Override
    public Object invoke(Object controlXArg, Object controlYArg, Object endXArg, Object endYArg) {
        // Each argument can be any boxed Number; a null or non-Number argument throws instead.
        float controlX = ((Number)controlXArg).floatValue();
        float controlY = ((Number)controlYArg).floatValue();
        float endX = ((Number)endXArg).floatValue();
        float endY = ((Number)endYArg).floatValue();
        // The curve starts at the path's current point, bends toward the control point and ends at
        // the end point.
        path.quadTo(controlX, controlY, endX, endY);
        return Unit.INSTANCE;
    }

    // Only the path is kept; the other captured values are not used here.
    public QuadToCommand(Function2 firstCommand, Path path, Function2 secondCommand, kotlin.jvm.internal.Ref.ObjectRef reference, Function2 thirdCommand) {
        super(4);
        this.path = path;
    }
}
