package app.canvas;

import android.view.MotionEvent;

import d.e.b.h;
import d.e.b.i;
import d.k;

public final class TouchValidator extends i implements d.e.a.b_2 {
    public static final TouchValidator INSTANCE = new TouchValidator();

    public TouchValidator() {
        super(1);
    }

    /**
     * Ignores the event; only a null event is rejected.
     */
    public final void invoke(MotionEvent it) {
        if (it == null) {
            h.a("it");
            throw null;
        }
    }

    @Override
    public Object a(Object o) {
        // A non-MotionEvent argument throws ClassCastException. Every accepted call returns k.a.
        invoke((MotionEvent) o);
        return k.a;
    }
}
