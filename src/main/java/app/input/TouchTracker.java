/*
 * Turns one pointer's motion into StrokeCmd objects passed to a callback. A down picks a pointer
 * whose tool type the validator accepts, records its id and sends a start command. While active,
 * each move sends the historical and current positions as points, and the up sends the same but
 * ends with a stop command before reset. The shared state is active and pointerId, which is -1
 * when nothing is tracked, so only one stroke runs at a time.
 */
package app.input;

import android.view.MotionEvent;

import app.stroke.cmd.DefaultStrokeCmd;
import app.stroke.cmd.StartStrokeCmd;
import app.stroke.cmd.StopStrokeCmd;
import app.stroke.cmd.StrokeCmd;
import app.touch.tooltype.ToolTypeValidator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Calendar;

public abstract class TouchTracker implements TouchListener {

    /**
     * An id, not an index: ids stay fixed while indices shift as other pointers go down and up.
     */
    public int pointerId;

    /**
     * Ends the stroke without sending anything, so the next down can start a new one.
     */
    public void reset() {
        this.lastEventTime = nowMillis();
        this.active = false;
        pointerId = -1;
    }

    public TouchTracker(kotlin.jvm.functions.Function1<? super StrokeCmd, Unit> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "closure");
            throw null;
        }
        // The wildcard can be narrowed because the tracker only ever passes StrokeCmd values to
        // it.
        this.callback = (kotlin.jvm.functions.Function1<StrokeCmd, Unit>) callback;
        this.pointerId = -1;
    }

    public void onMove(MotionEvent motionEvent) {
        if (motionEvent == null) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            throw null;
        }
        // Moves outside a stroke are dropped.
        if (!this.active) {
            return;
        }
        emitPoints(motionEvent, false);
    }

    public boolean onDown(MotionEvent motionEvent) {
        if (motionEvent == null) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            throw null;
        }
        return startTracking(motionEvent);
    }

    public void onUp(MotionEvent motionEvent) {
        if (motionEvent == null) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            throw null;
        }
        if (!this.active) {
            return;
        }
        // If the tracked pointer is missing from the event, emitPoints sends nothing, yet reset
        // still runs, so the stroke ends without a stop command.
        emitPoints(motionEvent, true);
        reset();
    }


    public boolean startTracking(MotionEvent motionEvent) {
        StrokeCmd cmd;
        if (motionEvent == null) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            throw null;
        }
        // Refusing while active keeps the first tracked pointer until its lift, even if another
        // accepted pointer goes down.
        if (this.active) {
            return false;
        }
        // the last pointer whose tool type is accepted becomes the tracked one
        int lastPointerIndex = motionEvent.getPointerCount() - 1;
        int pointerIndex = -1;
        float x = 0.0f;
        float y = 0.0f;
        // Example: tool types stylus, finger, stylus under a stylus validator leave pointerIndex
        // 2, with x and y taken from that pointer.
        if (lastPointerIndex >= 0) {
            int i = 0;
            while (true) {
                ToolTypeValidator toolTypeValidator = ((ToolTouchTracker) this).toolValidator;
                int toolType = motionEvent.getToolType(i);
                if (toolTypeValidator.accepts(toolType)) {
                    x = motionEvent.getX(i);
                    y = motionEvent.getY(i);
                    pointerIndex = i;
                }
                if (i == lastPointerIndex) {
                    break;
                }
                i++;
            }
        }
        // No accepted pointer: nothing is sent and the tracker stays inactive.
        if (pointerIndex < 0) {
            return false;
        }
        this.pointerId = motionEvent.getPointerId(pointerIndex);
        cmd = new StartStrokeCmd(x, y);
        // The start command goes out before active is set, so an exception from the callback
        // leaves the tracker inactive.
        this.callback.invoke(cmd);
        this.active = true;
        return true;
    }

    /** A further pointer going down starts tracking like a first one, if none is tracked yet. */
    public boolean onPointerDown(MotionEvent motionEvent) {
        return startTracking(motionEvent);
    }

    /**
     * Sends the tracked pointer's positions from one event in time order, oldest historical sample
     * first.
     */
    public final void emitPoints(MotionEvent motionEvent, boolean stop) {
        if (motionEvent == null) {
            Intrinsics.checkNotNullParameter(motionEvent, "e");
            throw null;
        }
        StrokeCmd cmd;
        StrokeCmd strokeCmd;
        // Looked up on every event because the tracked pointer's index can differ between events;
        // a negative result means it is absent here.
        int pointerIndex = motionEvent.findPointerIndex(this.pointerId);
        if (pointerIndex < 0) {
            return;
        }
        int historySize = motionEvent.getHistorySize();
        int i = 0;
        // With no historical sample, the event's current position is used.
        if (historySize == 0) {
            float x = motionEvent.getX(pointerIndex);
            float y = motionEvent.getY(pointerIndex);
            if (!stop) {
                strokeCmd = new DefaultStrokeCmd(x, y);

            } else {
                strokeCmd = new StopStrokeCmd(x, y);
            }
            this.callback.invoke(strokeCmd);
            return;
        } else {
            // All historical samples go out as plain points. The event's current position follows
            // and becomes the stop point when stop is true. Example: historySize 4 sends samples 0 to 3
            // as points and the current position as the final command.
            int lastHistoryIndex = historySize - 1;
            if (lastHistoryIndex >= 0) {
                while (true) {
                    float historicalX = motionEvent.getHistoricalX(pointerIndex, i);
                    float historicalY = motionEvent.getHistoricalY(pointerIndex, i);
                    cmd = new DefaultStrokeCmd(historicalX, historicalY);
                    this.callback.invoke(cmd);
                    if (i == lastHistoryIndex) {
                        break;
                    }
                    i++;
                }
            }
            float currentX = motionEvent.getX(pointerIndex);
            float currentY = motionEvent.getY(pointerIndex);
            if (!stop) {
                cmd = new DefaultStrokeCmd(currentX, currentY);
            } else {
                cmd = new StopStrokeCmd(currentX, currentY);
            }
            this.callback.invoke(cmd);
            return;
        }
    }

    /**
     * Wall-clock milliseconds since the epoch, used by reset to stamp lastEventTime.
     */
    public static final long nowMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    public final kotlin.jvm.functions.Function1<StrokeCmd, Unit> callback;

    /**
     * True from a successful startTracking until reset.
     */
    public boolean active;

    public long lastEventTime;
}
