/*
 * Answers a polygon selection query with the strokes that getStrokesInPolygon reports for the
 * given PolygonHitTester, read from the presenter's strokeSource cast to StrokeStore. A null
 * tester throws, and a source that is not a StrokeStore throws ClassCastException.
 */
package app.mivinix.editor;

import app.stroke.filter.StrokeStore;
import app.stroke.geometry.PolygonHitTester;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditorPresenter session;

    @Override
    public Object invoke(Object tester) {
        PolygonHitTester hitTester = (PolygonHitTester) tester;
        if (hitTester == null) {
            Intrinsics.checkNotNullParameter(hitTester, "it");
            throw null;
        } else {
            return ((StrokeStore) this.session.strokeSource).getStrokesInPolygon(hitTester);
        }
    }

    public ResultHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
