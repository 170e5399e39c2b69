package app.stroke.filter;

import app.stroke.edit.Geometry;
import app.stroke.geometry.PolygonHitTester;
import app.geometry.BaseShape;
import app.geometry.PageShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate that yields Boolean true only when every transformed point of the stroke lies inside
 * the polygon. The polygon must also be a PolygonHitTester, or the cast throws ClassCastException.
 */
public final class StrokeInPolygonFilter extends Lambda implements Function1 {
    public final Geometry polygon;

    @Override
    public Object invoke(Object obj) {
        PageShape strokeObject = (PageShape) obj;
        if (strokeObject != null) {
            Geometry polygon = this.polygon;
            float[] transformedPoints = ((BaseShape) strokeObject).getTransformedPoints();
            return ((PolygonHitTester) polygon).containsAll(transformedPoints);
        } else {
            // A null stroke never reaches the hit test; this branch always ends by throwing.
            Intrinsics.checkNotNullParameter(strokeObject, "it");
            throw null;
        }
    }

    public StrokeInPolygonFilter(Geometry geometry) {
        super(1);
        this.polygon = geometry;
    }
}
