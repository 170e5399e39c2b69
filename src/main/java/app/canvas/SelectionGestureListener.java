/*
 * Interprets GestureDetector callbacks for a SelectionView. A finger double tap asks the view to
 * zoom to the minimum selection scale, centred on the tapped point. A single tap goes to
 * singleTapHandler while the view's boolean flag is off. A two-finger drag becomes scroll begin,
 * step and end calls on every registered ScrollListener. scrolling, lastX and lastY carry state
 * between onScroll calls, so each step reports movement since the previous one. endScroll closes a
 * drag once it stops qualifying.
 */
package app.canvas;

import android.graphics.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.util.InputUtils;

import app.input.event.DoubleTapZoomData;
import app.input.event.ScrollData;
import app.input.event.ScrollListener;

import com.galvivel.lib.mivinix.SelectionView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectionGestureListener implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
{
    /**
     * True between the onScrollBegin and onScrollEnd broadcasts; endScroll checks it so listeners
     * get one end per drag.
     */
    public boolean scrolling;
    public float lastX;
    public float lastY;
    public final SelectionView selectionView;
    /**
     * Starts empty; listeners are called in list order for begin, step and end.
     */
    public final ArrayList<ScrollListener> listeners;
    /**
     * Starts as TouchValidator.INSTANCE and can be replaced.
     */
    public kotlin.jvm.functions.Function1<? super MotionEvent, Unit> singleTapHandler;
    
    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        return false;
    }
    
    @Override
    public boolean onSingleTapUp(final MotionEvent e) {
        // Single taps are dropped while the view's flag is true; either way the tap is reported as
        // not consumed.
        if (!this.selectionView.getBooleanValue().invoke()) {
            this.singleTapHandler.invoke(e);
        }
        return false;
    }
    
    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        // When InputUtils.isPenEvent(e) holds, the double tap is not consumed and no zoom is sent.
        if (InputUtils.isPenEvent(e)) {
            return false;
        }
        final Matrix canvasMatrix = this.selectionView.getGetCanvasMatrix().invoke();
        final float x = e.getX();
        final float y = e.getY();
        final float[] tempMatrixValues = { 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f };
        canvasMatrix.getValues(tempMatrixValues);
        // The uniform zoom is read from MSCALE_X of the view's current canvas matrix.
        final float currentScale = tempMatrixValues[Matrix.MSCALE_X];
        final float viewCenterX = this.selectionView.getWidth() / 2.0f;
        final float viewCenterY = this.selectionView.getHeight() / 2.0f;
        // Offset from the tap to the view centre, in canvas units. At scale 2 in a 1000×800 view,
        // a tap at (300, 200) gives ((500−300)/2, (400−200)/2) = (100, 100).
        final float[] centerAt = { (viewCenterX - x) / currentScale, (viewCenterY - y) / currentScale };
        final float[] vector = { viewCenterX, viewCenterY };
        // Relative factor that brings the current scale to getSelectionScaleMin(); going from 2 to
        // a minimum of 1 gives 0.5.
        final float scale = SelectionConstants.getSelectionScaleMin() / currentScale;
        // The view centre is sent as the pivot, together with the centring offset and the factor.
        this.selectionView.getCanvasMatrixChangeListenerByDoubleTap().invoke(new DoubleTapZoomData(centerAt[0], centerAt[1], scale, vector[0], vector[1]));
        return true;
    }
    
    @Override
    public boolean onDoubleTapEvent(final MotionEvent e) {
        return false;
    }
    
    @Override
    public boolean onDown(final MotionEvent e) {
        return false;
    }
    
    @Override
    public void onShowPress(final MotionEvent e) {
    }
    
    @Override
    public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
        return false;
    }
    
    public final void endScroll() {
        // Only an active drag sends onScrollEnd, so further calls after it has ended do nothing.
        if (this.scrolling) {
            this.scrolling = false;
            final Iterator<ScrollListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                final ScrollListener listener = iterator.next();
                listener.onScrollEnd();
            }
        }
    }
    
    @Override
    public void onLongPress(final MotionEvent e) {
    }
    
    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
        // While the view's flag is true, any drag in progress is ended and the event is not
        // consumed.
        if (this.selectionView.getBooleanValue().invoke()) {
            this.endScroll();
            return false;
        }
        // A null e2 skips this block and falls through to ending the scroll.
        if (e2 != null) {
            final boolean isPen = InputUtils.isPenEvent(e2);
            if (isPen) {
                this.endScroll();
                return false;
            }
            // two-finger drag scrolls the canvas
            if (!isPen && e2.getPointerCount() == 2) {
                final float x = e2.getX();
                final float y = e2.getY();
                // The first qualifying event only records the position and sends onScrollBegin.
                // Deltas start with the next event, so this one reports no movement.
                if (!this.scrolling) {
                    this.lastX = x;
                    this.lastY = y;
                    this.scrolling = true;
                    final Iterator<ScrollListener> iterator = this.listeners.iterator();
                    while (iterator.hasNext()) {
                        final ScrollListener listener = iterator.next();
                        listener.onScrollBegin();
                    }
                    return true;
                }
                // getX/getY without an index read the first pointer, so the delta follows that
                // finger: moving from (100, 100) to (110, 95) gives ScrollData(10, −5).
                final float diffX = x - this.lastX;
                final float diffY = y - this.lastY;
                final ScrollData data = new ScrollData(diffX, diffY);
                final Iterator<ScrollListener> iterator2 = this.listeners.iterator();
                while (iterator2.hasNext()) {
                    final ScrollListener listener = iterator2.next();
                    listener.onScroll(data);
                }
                this.lastX = x;
                this.lastY = y;
                return true;
            }
        }
        // One finger, three or more fingers, or a null e2 all end any active drag.
        this.endScroll();
        return false;
    }
    
    public SelectionGestureListener(final SelectionView selectionView) {
        this.selectionView = selectionView;
        this.listeners = new ArrayList<ScrollListener>();
        this.singleTapHandler = TouchValidator.INSTANCE;
    }
}
