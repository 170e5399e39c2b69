package app.mivinix.editor;

import app.stroke.filter.StrokeStore;
import app.stroke.geometry.PolygonHitTester;

import d.e.b.h;

public final class ResultHandler extends d.e.b.i implements d.e.a.b_2 {
    public final EditorPresenter session;

    /**
     * Hit test that returns the strokes the store finds inside the given polygon. A null tester
     * throws.
     */
    @Override
    public Object a(Object tester) {
        PolygonHitTester hitTester = (PolygonHitTester) tester;
        if (hitTester == null) {
            h.a("it");
            throw null;
        } else {
            return ((StrokeStore) this.session.strokeStore).getStrokesInPolygon(hitTester);
        }
    }

    public ResultHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
