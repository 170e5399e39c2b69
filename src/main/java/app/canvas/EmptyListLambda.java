/*
 * One-argument Kotlin function that maps a polygon hit tester to a new empty list after rejecting
 * a null argument.
 */
package app.canvas;

import app.stroke.geometry.PolygonHitTester;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class EmptyListLambda extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyListLambda INSTANCE = new EmptyListLambda();

    public EmptyListLambda() {
        super(1);
    }

    public final List<? extends Object> invoke(PolygonHitTester it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // A new list on each call, so a caller that adds to its result never affects another
        // caller's result.
        return new ArrayList<>();
    }

    @Override
    public Object invoke(Object o) {
        // The cast runs first, so an argument that is not a PolygonHitTester throws
        // ClassCastException before the null check.
        return this.invoke((PolygonHitTester) o);
    }
}
