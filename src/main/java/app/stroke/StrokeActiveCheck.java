/*
 * Decides whether a stroke is still in progress. It is true while the view's touch tracker is
 * active, or, once the tracker has an event, until 250 past lastEventTime: with a last event at
 * 1000, a now of 1249 gives true and 1250 gives false.
 */
package app.stroke;

import app.input.TouchTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ストロークがアクティブかどうかを判定する関数
 */
public final class StrokeActiveCheck extends Lambda implements Function0 {

    public StrokeActiveCheck(StrokeView view) {
        super(0);
        this.view = view;
    }

    public final StrokeView view;

    @Override
    public Object invoke() {
        TouchTracker tracker = (TouchTracker)view.getStrokeHandler();
        return tracker.active || (tracker.lastEventTime != 0 && TouchTracker.nowMillis() < tracker.lastEventTime + 250L);
    }
}
