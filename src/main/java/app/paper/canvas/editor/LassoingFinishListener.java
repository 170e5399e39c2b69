/*
 * Turns a finished lasso into a selection. The lasso strokes' points, taken in the view's space,
 * are mapped back through the inverse of the canvas matrix and wrapped in a PolygonHitTester. The
 * controller's stroke mapper then returns the strokes the polygon hits, and those go to
 * applyStrokes.
 */
package app.paper.canvas.editor;

import android.graphics.Matrix;

import app.canvas.StrokeBounds;
import app.stroke.geometry.PolygonHitTester;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * ストロークリストの点列をキャンバス座標系の多角形に変換し、
 * その多角形で検索したストロークを BackgroundEditorView に反映する。
 */
public final class LassoingFinishListener extends Lambda implements Function1 {
    public final BackgroundEditorView backgroundEditorView;

    public LassoingFinishListener(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final void invoke(List strokeObjectList) {
        Intrinsics.checkParameterIsNotNull(strokeObjectList, "it");
        // An empty lasso list selects nothing and leaves the view unchanged.
        if (!strokeObjectList.isEmpty()) {
            float[] pointArray =
                    StrokeBounds.instance.toPointArray(strokeObjectList);
            Matrix matrix = new Matrix();
            // If the canvas matrix cannot be inverted, invert returns false and leaves the new
            // matrix as identity, so the points pass through unmapped.
            BackgroundEditorView.canvasMatrixOf(backgroundEditorView)
                    .invert(matrix);
            // mapPoints rewrites pointArray in place, pair by pair; with a canvas scale of 2, a
            // point at 100,40 becomes 50,20.
            matrix.mapPoints(pointArray);
            PolygonHitTester polygonHitTester = new PolygonHitTester(pointArray);
            /* 多角形でストロークを検索して反映 */
            BackgroundEditorView.applyStrokes(backgroundEditorView,
                    backgroundEditorView.getController().getStrokeMapper().invoke(polygonHitTester));
        }
    }

    @Override
    public Object invoke(Object strokeObjectList) {
        invoke((List) strokeObjectList);
        return Unit.INSTANCE;
    }
}
