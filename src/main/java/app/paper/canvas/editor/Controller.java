package app.paper.canvas.editor;

import app.geometry.PageShape;
import app.stroke.geometry.PolygonHitTester;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * What the paper view needs of its controller: the page's strokes and the polygon query.
 * Every StrokeEditor is one.
 */
public interface Controller {
    Function0<List<PageShape>> getStrokeListSupplier();

    Function1<PolygonHitTester, List<PageShape>> getStrokeMapper();

    /** The strokes of the page as they are now. */
    default Lazy<List<PageShape>> getStrokeHolder() {
        return LazyKt.lazyOf(getStrokeListSupplier().invoke());
    }
}
