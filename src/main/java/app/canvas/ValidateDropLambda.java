/*
 * One-argument Kotlin function that accepts a DragGroup and does nothing with it: the generic
 * invoke casts and returns Unit, and the typed invoke only rejects null.
 */
package app.canvas;

import app.stroke.drag.DragGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ValidateDropLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final ValidateDropLambda INSTANCE = new ValidateDropLambda();

    public ValidateDropLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a DragGroup throws ClassCastException here, before the null
        // check.
        this.invoke((DragGroup) o);
        return Unit.INSTANCE;
    }

    public final void invoke(DragGroup it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }

}
