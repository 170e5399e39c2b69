package app.canvas;

import app.stroke.geometry.PolygonHitTester;

import d.e.b.h;
import d.e.b.i;

import java.util.ArrayList;
import java.util.List;

/**
 * Stroke mapper for EditorAdapter. Any hit tester matches nothing, and each call returns a new
 * empty list.
 */
public final class EmptyListLambda extends i implements d.e.a.b_2 {
    public static final EmptyListLambda INSTANCE = new EmptyListLambda();

    public EmptyListLambda() {
        super(1);
    }

    public final List<? extends Object> invoke(PolygonHitTester it) {
        if (it == null) {
            h.a("it");
            throw null;
        }
        return new ArrayList<>();
    }

    @Override
    public Object a(Object o) {
        return this.invoke((PolygonHitTester) o);
    }
}
