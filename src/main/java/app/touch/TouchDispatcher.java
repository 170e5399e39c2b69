/*
 * Routes MotionEvents to a TouchTracker according to the selected tool. Events first pass the
 * inherited enabled flag, and then isToolEvent filters them by input kind. For S_PEN and FINGER
 * each masked action goes to the matching tracker call, and true is returned only when the tracker
 * took it. Every other tool consumes all events. For those, a down, pointer down or move starts
 * tracking when idle and is treated as a move when active. The handler is cast to TouchTracker on
 * each use, so it has to be one.
 */
package app.touch;

import android.content.Context;
import android.view.MotionEvent;

import app.mivinix.editor.PenType;
import app.input.TouchHandlerBase;
import app.input.TouchListener;
import app.input.TouchTracker;
import app.util.InputUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TouchDispatcher extends TouchHandlerBase {
    /**
     * Declared as a TouchListener but cast to TouchTracker in every branch. Any other
     * implementation throws ClassCastException when the first event reaches a cast.
     */
    public final TouchListener handler;
    public final ArrayList<TouchHandler> attachToStrokeHandlers;
    /**
     * Defaults to FINGER. It decides both which events count as tool events and which branch of
     * onTouch runs.
     */
    public PenType tool;

    /** The handlers attached to the strokes of this dispatcher. */
    public final ArrayList<TouchHandler> getAttachToStrokeHandlers() {
        return attachToStrokeHandlers;
    }

    public TouchDispatcher(Context context, TouchListener handler) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.handler = handler;
        this.tool = PenType.FINGER;
        this.attachToStrokeHandlers = new ArrayList<>();
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Returning false while disabled leaves the event unconsumed.
        if (!enabled) {
            return false;
        }
        if (tool == PenType.S_PEN || tool == PenType.FINGER) {
            if (isToolEvent(event)) {
                // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP match for
                // any pointer.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN: {
                        // Whether the down is consumed depends on the result of startTracking.
                        if (((TouchTracker) this.handler).startTracking(event)) {
                            return true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        if (((TouchTracker) this.handler).onPointerDown(event)) {
                            return true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // A move counts only after tracking has started; otherwise it falls
                        // through to false.
                        if (((TouchTracker) this.handler).active) {
                            ((TouchTracker) this.handler).onMove(event);
                            return true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (((TouchTracker) this.handler).active) {
                            ((TouchTracker) this.handler).onUp(event);
                            return true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_POINTER_UP: {
                        // Only the tracked pointer's lift ends the stroke.
                        if (((TouchTracker) this.handler).active && event.getPointerId(event.getActionIndex())
                                == ((TouchTracker) this.handler).pointerId) {
                            ((TouchTracker) this.handler).onUp(event);
                            return true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        // A cancelled gesture ends the stroke without a stop, so the next down starts afresh.
                        ((TouchTracker) this.handler).reset();
                        break;
                    }

                }
            }
            // Non-tool events, cancels and actions the tracker declined all end up here
            // unconsumed.
            return false;
        }
        // Other tools consume every event, whether it comes from the tool or not.
        if (isToolEvent(event)) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // In this branch a second pointer's down during an active stroke is passed on as a
                // move rather than a new start.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    TouchTracker tracker = (TouchTracker) this.handler;
                    if (!tracker.active) {
                        tracker.startTracking(event);
                    } else {
                        tracker.onMove(event);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (((TouchTracker) this.handler).active) {
                        ((TouchTracker) this.handler).onUp(event);
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // As in the first branch, only the lift of the pointer being tracked ends the
                    // stroke.
                    if (((TouchTracker) this.handler).active && event.getPointerId(event.getActionIndex())
                            == ((TouchTracker) this.handler).pointerId) {
                        ((TouchTracker) this.handler).onUp(event);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    ((TouchTracker) this.handler).reset();
                    break;
                }
            }
        }
        return true;
    }

    /**
     * FINGER accepts finger events, and SONAR_PEN or S_PEN accepts pen events. Any other tool gets
     * false, so in onTouch it consumes every event without reaching the tracker.
     */
    public final boolean isToolEvent(MotionEvent event) {
        if (tool == PenType.FINGER) {
            return InputUtils.isFingerEvent(event);
        }
        if (tool == PenType.SONAR_PEN || tool == PenType.S_PEN) {
            return InputUtils.isPenEvent(event);
        }
        return false;
    }
}
