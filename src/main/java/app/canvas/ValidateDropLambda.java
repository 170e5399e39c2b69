package app.canvas;

import app.stroke.drag.DragGroup;

import d.e.b.h;
import d.e.b.i;
import d.k;

/**
 * Takes a DragGroup and does nothing with it. Only a null argument is rejected.
 */
public final class ValidateDropLambda extends i implements d.e.a.b_2 {

    public static final ValidateDropLambda INSTANCE = new ValidateDropLambda();

    public ValidateDropLambda() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        this.invoke((DragGroup) o);
        return k.a;
    }

    public final void invoke(DragGroup it) {
        if (it == null) {
            h.a("it");
            throw null;
        }
    }

}
