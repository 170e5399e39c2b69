/*
 * Tracks the canvas scroll offset and turns scroll and scale commands into ScrollAndScaleData
 * events for eventListener. The constructor builds ScrollCommandReceiver and ScaleCommandReceiver
 * around this controller, and these are the entry points. Scrolls go to scrollBy, which
 * accumulates offsets and reads the current scale from matrixProvider's matrix. Scales pass a
 * bounds check before scaleAt. eventListener starts as NoOpCanvasEventHandler, so events go
 * nowhere until it is replaced.
 */
package app.canvas;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;

import app.stroke.filter.AppParams;
import app.input.event.GestureMode;
import app.input.event.ScaleData;
import app.input.event.ScaleListener;
import app.input.event.ScrollAndScaleData;
import app.input.event.ScrollListener;
import app.geometry2.ScreenFactor;

import kotlin.Unit;

public final class CanvasController implements AppParams
{
    public float offsetX;
    public float offsetY;
    public final ScreenFactor viewport;
    public kotlin.jvm.functions.Function0<? extends Matrix> matrixProvider;
    /**
     * Nine-slot scratch buffer for Matrix.getValues, shared by scrollBy and ScaleCommandReceiver
     * so no array is allocated per event.
     */
    public final float[] matrixValues;
    public kotlin.jvm.functions.Function1<? super ScrollAndScaleData, Unit> eventListener;
    public final ScaleListener scaleReceiver;
    public final ScrollListener scrollReceiver;
    
    public final void setOnIdle(final kotlin.jvm.functions.Function0<Unit> onIdle) {
    }
    
    /**
     * True when newScale lies outside the range from getScrollThreshold() to
     * getSelectionScaleMax(); the two ends themselves count as in bounds.
     */
    public final boolean isOutOfBounds(final float newScale) {
        return newScale < SelectionConstants.getScrollThreshold() || SelectionConstants.getSelectionScaleMax() < newScale;
    }
    
    public final void setTarget(final StrokeEditor strokeEditor) {
    }
    
    public final void scaleAt(final float scaleDiff, final float focusX, final float focusY) {
        // Scale events carry zero offsets and deltas; the factor and focus travel only inside
        // ScaleData.
        this.eventListener.invoke(new ScrollAndScaleData(GestureMode.SCALE, 0.0f, 0.0f, 0.0f, 0.0f, new ScaleData(scaleDiff, focusX, focusY)));
    }
    
    public final void scrollBy(final float deltaX, final float deltaY) {
        this.offsetX += deltaX;
        this.offsetY += deltaY;
        this.matrixProvider.invoke().getValues(this.matrixValues);
        // MSCALE_X is taken as the uniform zoom; a fresh matrix from MatrixSupplier is identity,
        // so this reads 1.
        final float scale = this.matrixValues[Matrix.MSCALE_X];
        // Offsets are running totals and deltaX/deltaY are this step's movement; the ScaleData
        // slot carries the absolute current scale with a zero focus, not a change.
        this.eventListener.invoke(new ScrollAndScaleData(GestureMode.SCROLL, this.offsetX, this.offsetY, deltaX, deltaY, new ScaleData(scale, 0.0f, 0.0f)));
    }
    
    public final void setViewSize(final int width, final int height) {
        // A width or height of zero or less is ignored, leaving offsets and viewport untouched.
        if (width > 0 && height > 0) {
            this.offsetX = 0.0f;
            this.offsetY = 0.0f;
            this.viewport.viewPortWidth = width;
            this.viewport.viewPortHeight = height;
            // A zero scroll after resetting the offsets sends one event with offset (0, 0) and the
            // current scale.
            this.scrollBy(0.0f, 0.0f);
        }
    }
    
    public CanvasController(final Context context) {
        final Resources resources = context.getResources();
        this.viewport = new ScreenFactor(resources.getDisplayMetrics().densityDpi, 0.0f, 0.0f);
        this.matrixProvider = MatrixSupplier.INSTANCE;
        this.matrixValues = new float[] { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
        this.eventListener = NoOpCanvasEventHandler.instance;
        this.scaleReceiver = new ScaleCommandReceiver(this);
        this.scrollReceiver = new ScrollCommandReceiver(this);
    }
}
