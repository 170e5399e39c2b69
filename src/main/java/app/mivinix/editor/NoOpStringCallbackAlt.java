/*
 * Behaves like NoOpStringCallback: its single INSTANCE takes one String, throws on null and
 * otherwise returns Unit.
 */
package app.mivinix.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stub empty implementation
 */
public final class NoOpStringCallbackAlt extends Lambda implements Function1 {
    public static final NoOpStringCallbackAlt INSTANCE = new NoOpStringCallbackAlt();

    @Override
    public Object invoke(Object value) {
        if ((String) value == null) {
            Intrinsics.checkNotNullParameter(value, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public NoOpStringCallbackAlt() {
        // Lambda's constructor argument is the arity, here one parameter, which matches Function1.
        super(1);
    }
}
