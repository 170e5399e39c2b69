package app.canvas;

import app.input.event.StrokesMoveEvent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Ignores the event; only a null event is rejected.
 */

public final class ValidateStrokeLambda extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final ValidateStrokeLambda INSTANCE = new ValidateStrokeLambda();

    public ValidateStrokeLambda() {
        super(1);
    }

    public final void invoke(StrokesMoveEvent it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
    }

    /**
     * A non-StrokesMoveEvent argument fails the cast before invoke runs. Otherwise the result is
     * always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o) {
        this.invoke((StrokesMoveEvent) o);
        return Unit.INSTANCE;
    }
}
