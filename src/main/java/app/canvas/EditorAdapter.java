package app.canvas;

import app.geometry.PageShape;
import app.input.event.GroupResizeEndEvent;
import app.stroke.geometry.PolygonHitTester;

import kotlin.Unit;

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
     * The untyped singleton is assigned to the typed field unchecked. The lists it supplies are
     * always new and empty.
     */
    public final kotlin.jvm.functions.Function0<List<PageShape>> strokeListSupplier = ListFactory.INSTANCE;

    @Override
    public kotlin.jvm.functions.Function0<List<PageShape>> getStrokeListSupplier() {
        return strokeListSupplier;
    }

    public final kotlin.jvm.functions.Function1<GroupResizeEndEvent, Unit> commandListener = ValidateStrokeGroupLambda.INSTANCE;

    @Override
    public kotlin.jvm.functions.Function1<GroupResizeEndEvent, Unit> getCommandListener() {
        return commandListener;
    }

    /**
     * The untyped singleton is assigned to the typed field unchecked. Every hit test therefore
     * yields an empty list.
     */
    public final kotlin.jvm.functions.Function1<PolygonHitTester, List<PageShape>> strokeMapper = EmptyListLambda.INSTANCE;

    @Override
    public kotlin.jvm.functions.Function1<PolygonHitTester, List<PageShape>> getStrokeMapper() {
        return strokeMapper;
    }

}
