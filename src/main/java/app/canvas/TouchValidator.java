package app.canvas;

import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TouchValidator extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final TouchValidator INSTANCE = new TouchValidator();

    public TouchValidator() {
        super(1);
    }

    /**
     * Ignores the event; only a null event is rejected.
     */
    public final void invoke(MotionEvent it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }

    @Override
    public Object invoke(Object o) {
        // A non-MotionEvent argument throws ClassCastException. Every accepted call returns Unit.INSTANCE.
        invoke((MotionEvent) o);
        return Unit.INSTANCE;
    }
}
