/*
 * Appends one cubic Bézier segment to the shared Path, starting at its current point. The six
 * coordinates are the first control point, the second control point and the end point, and the
 * function returns Unit to match a Kotlin function type.
 */
package app.drawing.path;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CubicCurveFunction
        extends Lambda<Unit>
        implements Function6<Float, Float, Float, Float, Float, Float, Unit> {
    public final Path path;

    public CubicCurveFunction(Function2 callBackOffset,
                       Path path, Function2 healthCheck,
                       Ref.ObjectRef lastHandle, Function2 callback) {
        super(6);
        this.path = path;
    }

    @Override
    public Unit invoke(Float x1, Float y1, Float x2, Float y2, Float x3, Float y3) {
        // The boxed Float arguments are unboxed here, so a null argument throws a
        // NullPointerException.
        path.cubicTo(x1, y1, x2, y2, x3, y3);
        return Unit.INSTANCE;
    }
}
