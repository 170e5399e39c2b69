package app.canvas;

import app.input.event.StrokesMoveEvent;

import d.e.b.h;
import d.e.b.i;
import d.k;

/**
 * Ignores the event; only a null event is rejected.
 */

public final class ValidateStrokeLambda extends i implements d.e.a.b_2 {

    public static final ValidateStrokeLambda INSTANCE = new ValidateStrokeLambda();

    public ValidateStrokeLambda() {
        super(1);
    }

    public final void invoke(StrokesMoveEvent it) {
        if (it == null) {
            h.a("it");
            throw null;
        }
    }

    /**
     * A non-StrokesMoveEvent argument fails the cast before invoke runs. Otherwise the result is
     * always k.a.
     */
    @Override
    public Object a(Object o) {
        this.invoke((StrokesMoveEvent) o);
        return k.a;
    }
}
