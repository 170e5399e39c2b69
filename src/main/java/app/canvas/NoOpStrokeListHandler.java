/*
 * Shared one-argument callback that takes a stroke list and ignores it. Its sole behaviour is
 * rejecting a null list.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * ストロークリストを受け取って何もしないコールバック。
 */
public final class NoOpStrokeListHandler extends Lambda implements Function1 {
    public static final NoOpStrokeListHandler INSTANCE = new NoOpStrokeListHandler();

    public NoOpStrokeListHandler() {
        super(1);
    }

    public final void invoke(List list) {
        // checkNotNullParameter throws for null, so only non-null lists pass silently.
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "it");
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The cast to List fails with ClassCastException for other types, and Unit is returned to
        // satisfy Function1.
        invoke((List) obj);
        return Unit.INSTANCE;
    }
}
