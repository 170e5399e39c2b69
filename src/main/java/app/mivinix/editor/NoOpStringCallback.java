/*
 * A shared one-argument Kotlin function that accepts a String and returns Unit without doing
 * anything else.
 */
package app.mivinix.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda implements Function1 {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    @Override
    public Object invoke(Object value) {
        // A null argument throws. A non-String argument fails the cast with a ClassCastException.
        if ((String) value == null) {
            Intrinsics.checkNotNullParameter(value, "it");
            throw null;
        }
        return Unit.INSTANCE;
    }

    public NoOpStringCallback() {
        super(1);
    }
}
