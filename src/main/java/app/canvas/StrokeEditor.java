package app.canvas;

import app.geometry.PageShape;
import app.input.event.GroupResizeEndEvent;
import app.stroke.geometry.PolygonHitTester;

import kotlin.Unit;

import java.util.List;

/**
 * Supplies the strokes of a page and handles group resize events.
 */

public interface StrokeEditor extends PageProvider, app.paper.canvas.editor.Controller {
    /**
     * Supplies the current strokes of the page. EditorAdapter's version always yields a new empty
     * list.
     */
    kotlin.jvm.functions.Function0<List<PageShape>> getStrokeListSupplier();

    /**
     * Receives each {@link GroupResizeEndEvent}.
     */
     kotlin.jvm.functions.Function1<GroupResizeEndEvent, Unit> getCommandListener();

    /**
     * A function that returns the strokes matched by the given {@link PolygonHitTester}.
     */
    kotlin.jvm.functions.Function1<PolygonHitTester, List<PageShape>> getStrokeMapper();

    /** The same supplier as getStrokeListSupplier. */
    default kotlin.jvm.functions.Function0<List<PageShape>> getStrokeListProvider() {
        return getStrokeListSupplier();
    }
}
