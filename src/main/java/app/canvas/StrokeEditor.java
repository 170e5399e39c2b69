package app.canvas;

import app.geometry.PageShape;
import app.input.event.GroupResizeEndEvent;
import app.stroke.geometry.PolygonHitTester;

import d.k;

import java.util.List;

/**
 * Supplies the strokes of a page and handles group resize events.
 */

public interface StrokeEditor extends PageProvider {
    /**
     * Supplies the current strokes of the page. EditorAdapter's version always yields a new empty
     * list.
     */
    d.e.a.a_2<List<PageShape>> getStrokeListSupplier();

    /**
     * Receives each {@link GroupResizeEndEvent}.
     */
     d.e.a.b_2<GroupResizeEndEvent, k> getCommandListener();

    /**
     * A function that returns the strokes matched by the given {@link PolygonHitTester}.
     */
    d.e.a.b_2<PolygonHitTester, List<PageShape>> getStrokeMapper();
}
