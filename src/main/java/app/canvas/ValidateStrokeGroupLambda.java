/*
 * One-argument Kotlin function; EditorAdapter installs its INSTANCE as the command listener, so
 * resize-end events sent there are only checked for null and then dropped.
 */
package app.canvas;

import app.input.event.GroupResizeEndEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Ignores the event.
 */

public final class ValidateStrokeGroupLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final ValidateStrokeGroupLambda INSTANCE = new ValidateStrokeGroupLambda();

    public ValidateStrokeGroupLambda() {
        super(1);
    }

    public final void invoke(GroupResizeEndEvent it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }

    @Override
    public Object invoke(Object o) {
        // The cast runs first: a wrong type throws ClassCastException, while a null reaches the
        // typed null check.
        this.invoke((GroupResizeEndEvent) o);
        return Unit.INSTANCE;
    }
}
