/*
 * Turns ScaleGestureDetector callbacks into begin, step and end calls on its ScaleListeners,
 * unless the host's boolean flag is set. A pinch counts as a scale only once the span changes by
 * more than 96 px within one event. After that, every event is forwarded with the detector's
 * factor and focus. The scaling flag pairs each begin with exactly one end, whether the pinch
 * stops in onScaleEnd or is cut off inside onScale.
 */
package app.canvas;

import android.view.ScaleGestureDetector;

import app.input.event.ScaleData;
import app.input.event.ScaleListener;
import app.drawing.touch.SelectionView2;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectionScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public boolean scaling;
    public final SelectionView2 selectionHost;
    public final ArrayList<ScaleListener> scaleListeners;
    
    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        if (!this.selectionHost.getBooleanValue().invoke()) {
            // The span is the distance between the pointers: a change from 300 to 410 (110 px)
            // starts scaling, while 300 to 350 does not.
            final float spanChange = Math.abs(detector.getCurrentSpan() - detector.getPreviousSpan());
            // small span changes are ignored until scaling has started
            final boolean scaleActive = this.scaling || spanChange > 96.0f;
            if (scaleActive) {
                if (!this.scaling) {
                    this.scaling = true;
                    final Iterator<ScaleListener> iterator = this.scaleListeners.iterator();
                    while (iterator.hasNext()) {
                        final ScaleListener scaleListener = iterator.next();
                        scaleListener.onScaleBegin();
                    }
                }
                final ScaleData scaleData = new ScaleData(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                final Iterator<ScaleListener> iterator2 = this.scaleListeners.iterator();
                while (iterator2.hasNext()) {
                    final ScaleListener scaleListener = iterator2.next();
                    scaleListener.onScale(scaleData);
                }
                // Returning true lets the detector take this event as its new reference, so each
                // factor is relative to the last forwarded event. Returning false below the
                // threshold lets the span change build up across events.
                return true;
            }
        }
        // Reached when the flag turned on mid-pinch or the threshold was not met: an active scale
        // is ended here and the event is not consumed.
        if (this.scaling) {
            this.scaling = false;
            this.endScale();
        }
        return false;
    }
    
    @Override
    public boolean onScaleBegin(final ScaleGestureDetector detector) {
        // Declining here makes the detector send no onScale or onScaleEnd for this pinch.
        return !this.selectionHost.getBooleanValue().invoke();
    }
    
    @Override
    public void onScaleEnd(final ScaleGestureDetector d) {
        if (this.scaling) {
            this.scaling = false;
            this.endScale();
        }
    }
    
    public final void endScale() {
        final Iterator<ScaleListener> iterator = this.scaleListeners.iterator();
        while (iterator.hasNext()) {
            final ScaleListener scaleListener = iterator.next();
            scaleListener.onScaleEnd();
        }
    }
    
    public SelectionScaleListener(final SelectionView2 selectionHost) {
        super();
        this.selectionHost = selectionHost;
        this.scaleListeners = new ArrayList<ScaleListener>();
    }
}
