/*
 * Four-argument Kotlin function adapter: the generic invoke casts the stroke source and UUID list
 * and unboxes both scale arguments through Number.floatValue, then the typed invoke rejects a null
 * source or list and builds a TransformStrokesAction from all four.
 */
package app.canvas;

import app.action.stroke.TransformStrokesAction;
import app.stroke.filter.StrokeSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Creates a {@link TransformStrokesAction}.
 */

public final class ResizeGroupCreator extends Lambda implements kotlin.jvm.functions.Function4 {

    public static final ResizeGroupCreator INSTANCE = new ResizeGroupCreator();

    public ResizeGroupCreator() {
        super(4);
    }

    @Override
    public Object invoke(Object db, Object strokeObjectUuidList, Object scaleX, Object scaleY) {
        // Any Number works for the scales, e.g. a Double 1.5 becomes 1.5f; a null scale throws
        // NullPointerException and a non-Number throws ClassCastException.
        return invoke((StrokeSource) db, (List) strokeObjectUuidList, ((Number) scaleX).floatValue(), ((Number) scaleY).floatValue());
    }

    public TransformStrokesAction invoke(StrokeSource db, List<String> strokeObjectUuidList, float scaleX, float scaleY) {
        if (db == null) {
            Intrinsics.checkNotNullParameter(db, "db");
            throw null;
        }
        if (strokeObjectUuidList == null) {
            Intrinsics.checkNotNullParameter(strokeObjectUuidList, "strokeObjectUuidList");
            throw null;
        }
        // The scales are not range-checked, so zero or negative values pass through unchanged.
        return new TransformStrokesAction(db, strokeObjectUuidList, scaleX, scaleY);
    }
}
