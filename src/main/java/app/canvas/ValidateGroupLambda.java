package app.canvas;

import app.input.event.DroppedStrokeEndEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * No-op handler for DroppedStrokeEndEvent. A null event fails the check, and a wrong type fails
 * the cast in invoke(Object).
 */
public final class ValidateGroupLambda extends Lambda implements kotlin.jvm.functions.Function1 {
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
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }

    @Override
    public Object invoke(Object o) {
        this.invoke((DroppedStrokeEndEvent) o);
        return Unit.INSTANCE;
    }
}
