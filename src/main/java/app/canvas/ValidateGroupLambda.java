package app.canvas;

import app.input.event.DroppedStrokeEndEvent;

import d.e.b.h;
import d.e.b.i;
import d.k;

/**
 * No-op handler for DroppedStrokeEndEvent. A null event fails the check, and a wrong type fails
 * the cast in a.
 */
public final class ValidateGroupLambda extends i implements d.e.a.b_2 {
    public static final ValidateGroupLambda INSTANCE = new ValidateGroupLambda();

    public ValidateGroupLambda() {
        super(1);
    }

    /**
     * Ignores the event.
     *
     * @param it the event
     */
    public final void invoke(DroppedStrokeEndEvent it) {
        if (it == null) {
            h.a("it");
            throw null;
        }
    }

    @Override
    public Object a(Object o) {
        this.invoke((DroppedStrokeEndEvent) o);
        return k.a;
    }
}
