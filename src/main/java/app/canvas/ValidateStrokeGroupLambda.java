package app.canvas;

import app.input.event.GroupResizeEndEvent;

import d.e.b.h;
import d.e.b.i;
import d.k;

/**
 * Ignores the event.
 */

public final class ValidateStrokeGroupLambda extends i implements d.e.a.b_2 {

    /**
     * Serves as EditorAdapter's command listener, so group resize events sent there are dropped.
     */
    public static final ValidateStrokeGroupLambda INSTANCE = new ValidateStrokeGroupLambda();

    public ValidateStrokeGroupLambda() {
        super(1);
    }

    public final void invoke(GroupResizeEndEvent it) {
        if (it == null) {
            h.a("it");
            throw null;
        }
    }

    @Override
    public Object a(Object o) {
        this.invoke((GroupResizeEndEvent) o);
        return k.a;
    }
}
