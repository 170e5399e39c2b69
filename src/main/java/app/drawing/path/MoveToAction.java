/*
 * Starts a new contour on the shared Path at the given point without drawing, so the next segment
 * begins there. Both untyped arguments are read as Number and converted to float.
 */
package app.drawing.path;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MoveToAction extends Lambda implements Function2 {
    public final Path path;

    @Override
    public Object invoke(Object x, Object y) {
        float xValue = ((Number) x).floatValue();
        float yValue = ((Number) y).floatValue();
        path.moveTo(xValue, yValue);
        return Unit.INSTANCE;
    }

    public MoveToAction(Function2 callBackOffset, Path path, Function2 healthCheck, Ref.ObjectRef lastHandle, Function2 callback) {
        super(2);
        this.path = path;
    }
}
