/*
 * Filters MotionEvents and forwards them to a tracker, returning true only when the tracker
 * consumed the event. While disabled, and for events rejected by InputUtils.isPenEvent, nothing is
 * forwarded. A down or pointer-down asks the tracker to start a stroke, moves and lifts reach it
 * only while a stroke is active, and a cancel clears its state. The handler must be a
 * TouchTracker, since every branch casts it.
 */
package app.input;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class TouchDispatcher extends TouchHandlerBase {
    public final TouchListener handler;

    @Override
    public boolean onTouch(MotionEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        if (!enabled) {
            return false;
        }
        if (!app.util.InputUtils.isPenEvent(event)) {
            return false;
        }
        // Masking drops the pointer index.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            // startTracking returns false when a stroke is already active or no pointer's tool
            // type is accepted, so the event falls through.
            if (((TouchTracker) handler).onDown(event)) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN) {
            if (((TouchTracker) handler).startTracking(event)) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (((TouchTracker) handler).active) {
                ((TouchTracker) handler).onMove(event);
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (((TouchTracker) handler).active) {
                ((TouchTracker) handler).onUp(event);
                return true;
            }
        } else if (action == MotionEvent.ACTION_POINTER_UP) {
            // Only the tracked pointer's lift ends the stroke; another finger's lift is not consumed.
            if (((TouchTracker) handler).active
                    && event.getPointerId(event.getActionIndex()) == ((TouchTracker) handler).pointerId) {
                ((TouchTracker) handler).onUp(event);
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture ends the stroke without a stop, so the next down starts afresh.
            ((TouchTracker) handler).reset();
        }
        // Cancels, other actions and refused events all end here unconsumed.
        return false;
    }

    public TouchDispatcher(TouchListener handler) {
        super();
        if (handler == null) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            throw null;
        }
        this.handler = handler;
    }
}
