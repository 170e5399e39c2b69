package app.canvas;

import app.geometry.PageShape;
import app.input.event.GroupResizeEndEvent;
import app.stroke.geometry.PolygonHitTester;

import d.k;

import java.util.List;

/**
 * A {@link StrokeEditor} without a page: it supplies empty stroke lists and ignores commands.
 */

public final class EditorAdapter implements StrokeEditor {
    @Override
    public String getPageUuid() {
        return "";
    }

    /**
     * The raw cast adapts the untyped singleton to the typed interface. The lists it supplies are
     * always new and empty.
     */
    public final d.e.a.a_2<List<PageShape>> strokeListSupplier = (d.e.a.a_2) ListFactory.INSTANCE;

    @Override
    public d.e.a.a_2<List<PageShape>> getStrokeListSupplier() {
        return strokeListSupplier;
    }

    public final d.e.a.b_2<GroupResizeEndEvent, k> commandListener = ValidateStrokeGroupLambda.INSTANCE;

    @Override
    public d.e.a.b_2<GroupResizeEndEvent, k> getCommandListener() {
        return commandListener;
    }

    /**
     * The raw cast adapts the untyped singleton to the typed interface. Every hit test therefore
     * yields an empty list.
     */
    public final d.e.a.b_2<PolygonHitTester, List<PageShape>> strokeMapper = (d.e.a.b_2) EmptyListLambda.INSTANCE;

    @Override
    public d.e.a.b_2<PolygonHitTester, List<PageShape>> getStrokeMapper() {
        return strokeMapper;
    }

}
