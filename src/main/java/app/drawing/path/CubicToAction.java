/*
 * Takes four boxed numbers, converts each one with Number.floatValue and appends a cubic segment
 * to the shared Path, starting at its current point.
 */
package app.drawing.path;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Cubic curve whose both control points are the given first point. */
public final class CubicToAction extends Lambda implements Function4 {
    public final Path path;

    public CubicToAction(Function2 callBackOffset, Path path, Function2 healthCheck, Ref.ObjectRef lastHandle, Function2 callback) {
        super(4);
        this.path = path;
    }

    @Override
    public Object invoke(Object x2Value, Object y2Value, Object x3Value, Object y3Value) {
        float x2 = ((Number) x2Value).floatValue();
        float y2 = ((Number) y2Value).floatValue();
        float x3 = ((Number) x3Value).floatValue();
        float y3 = ((Number) y3Value).floatValue();
        // Passing x2,y2 twice makes both handles coincide. For example, the arguments (5,5,10,0)
        // become cubicTo(5,5,5,5,10,0), which ends at (10,0).
        path.cubicTo(x2, y2, x2, y2, x3, y3);
        return Unit.INSTANCE;
    }
}
