/*
 * Gates pinch-scale steps for CanvasController. onScale multiplies the current matrix scale by the
 * step's factor. It forwards the step to scaleAt only while that product stays within the
 * controller's bounds; begin and end are ignored.
 */
package app.canvas;

import android.graphics.Matrix;

import app.input.event.ScaleData;
import app.input.event.ScaleListener;

public final class ScaleCommandReceiver implements ScaleListener
{
    public final CanvasController canvasController;
    
    @Override
    public void onScale(final ScaleData scaleData) {
        final float scaleDiff = scaleData.scale;
        this.canvasController.matrixProvider.invoke().getValues(this.canvasController.matrixValues);
        // Example: current scale 2 with factor 1.1 tests 2.2. A step that fails the test is
        // dropped, not clamped to the limit.
        float newScale = this.canvasController.matrixValues[Matrix.MSCALE_X] * scaleDiff;
        if (!this.canvasController.isOutOfBounds(newScale)) {
            this.canvasController.scaleAt(scaleData.scale, scaleData.focusX, scaleData.focusY);
        }
    }
    
    @Override
    public void onScaleEnd() {
    }
    
    @Override
    public void onScaleBegin() {
    }
    
    public ScaleCommandReceiver(final CanvasController canvasController) {
        this.canvasController = canvasController;
    }
}
