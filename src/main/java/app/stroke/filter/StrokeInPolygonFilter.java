/*
 * Kotlin function object of arity one that StrokeStore uses to test a PageShape against a Geometry
 * polygon held for the filter's lifetime.
 */
package app.stroke.filter;

import app.stroke.edit.Geometry;
import app.geometry.BaseShape;
import app.geometry.PageShape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Predicate that yields Boolean true only when every transformed point of the stroke lies inside
 * the polygon.
 */
public final class StrokeInPolygonFilter extends Lambda implements Function1 {
    public final Geometry polygon;

    @Override
    public Object invoke(Object stroke) {
        // The argument is cast to PageShape and then BaseShape, so any other runtime type fails
        // with ClassCastException before the polygon test.
        PageShape strokeObject = (PageShape) stroke;
        if (strokeObject != null) {
            float[] transformedPoints = ((BaseShape) strokeObject).getTransformedPoints();
            return this.polygon.containsAll(transformedPoints);
        } else {
            Intrinsics.checkNotNullParameter(strokeObject, "it");
            throw null;
        }
    }

    public StrokeInPolygonFilter(Geometry geometry) {
        super(1);
        this.polygon = geometry;
    }
}
