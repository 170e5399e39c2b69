package app.action.stroke;

import android.graphics.RectF;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.geometry2.ScaleAroundCenter;
import app.geometry2.StrokeBoundsCalculator;
import app.stroke.filter.StrokeSource;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * Transforms a list of strokes.
 * {@link StrokeBoundsCalculator} gives
 * the bounding rectangle of all the selected strokes together.
 * Then from the bounds, use
 * {@link ScaleAroundCenter#scaleAroundBoundsCenter(float, float, RectF)}
 * to generate the matrix.
 * Use it to transform each stroke given in {@link #strokeObjectUuids}.
 */
public final class TransformStrokesAction extends BaseAction {

    /**
     * Extends BaseAction, whose isDone() is always true, so ActionHistory.add() runs it
     * without adding it to the history. start() and cancel() do nothing.
     */
    public final StrokeSource db;
    public final List<String> strokeObjectUuids;
    /**
     * Kotlin's lazy resolves the list once, on first use, so execute() reads the same list for the
     * bounds and for the loop.
     */
    public final Lazy strokeObjects =
            LazyKt.lazy(new StrokeLookupForResize(this));
    public final float scaleX;
    public final float scaleY;

    public TransformStrokesAction(StrokeSource db, List<String> strokeObjectUuidList,
                                  float scaleX, float scaleY) {
        this.db = db;
        this.strokeObjectUuids = strokeObjectUuidList;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void start() {
    }

    @Override
    public void execute() {
        // mask 2: the padding argument is ignored and the default padding is used
        RectF bounds =
                StrokeBoundsCalculator.boundsWithPadding$default(StrokeBoundsCalculator.INSTANCE,
                        (List) strokeObjects.getValue(), 0.0F, 2);
        // Bounds are taken from all strokes before any stroke moves, so every stroke is scaled
        // around one shared center. Bounds taken per stroke would move each stroke differently.
        float [] matrix = ScaleAroundCenter.scaleAroundBoundsCenter(scaleX, scaleY, bounds);
        for (PageShape strokeObject : (List<PageShape>) strokeObjects.getValue()) {
            ((BaseShape) strokeObject).transform(matrix);
        }
    }

    @Override
    public void cancel() {

    }

    public static final StrokeSource getDb(TransformStrokesAction action) {
        return action.db;
    }

    public static final List<String> getStrokeObjectUuids(TransformStrokesAction action) {
        return action.strokeObjectUuids;
    }

}
