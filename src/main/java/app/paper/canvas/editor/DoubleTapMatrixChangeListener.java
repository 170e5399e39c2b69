/*
 * Applies one double-tap zoom step to the editor view. The canvas matrix is first shifted by diffX
 * and diffY, then scaled by scale around x, y through applyTransform. The canvas is then redrawn
 * and the view invalidated.
 */
package app.paper.canvas.editor;

import app.input.event.DoubleTapZoomData;
import app.input.event.ScaleData;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DoubleTapMatrixChangeListener extends Lambda implements kotlin.jvm.functions.Function1
{
    public final BackgroundEditorView editorView;
    
    @Override
    public Object invoke(final Object zoomData) {
        final DoubleTapZoomData it = (DoubleTapZoomData) zoomData;
        // preTranslate puts the shift before the current matrix, so diffX and diffY are in
        // untransformed coordinates and get scaled by the present zoom.
        BackgroundEditorView.canvasMatrixOf(this.editorView).preTranslate(it.diffX, it.diffY);
        final float scaleDiff = it.scale;
        final float focusX = it.x;
        final float focusY = it.y;
        BackgroundEditorView.applyTransform(this.editorView, new ScaleData(scaleDiff, focusX, focusY));
        // Both refresh steps follow the two matrix changes, so the next draw uses the finished
        // matrix.
        BackgroundEditorView.redrawCanvasOf(this.editorView);
        this.editorView.invalidate();
        return Unit.INSTANCE;
    }
    
    public DoubleTapMatrixChangeListener(final BackgroundEditorView editorView) {
        super(1);
        this.editorView = editorView;
    }
}
