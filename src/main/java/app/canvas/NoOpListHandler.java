/*
 * Shared one-argument callback that accepts a List and discards it. Its only effect is the null
 * check on the argument.
 */
package app.canvas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * リストを受け取って何もしないコールバック。
 */
public final class NoOpListHandler extends Lambda implements Function1 {
    public static final NoOpListHandler INSTANCE = new NoOpListHandler();

    public NoOpListHandler() {
        super(1);
    }

    public final void invoke(List list) {
        // A null list makes checkNotNullParameter throw, while an empty or filled list is ignored.
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "it");
        }
    }

    @Override
    public Object invoke(Object obj) {
        // A non-List argument throws ClassCastException at this cast; otherwise Unit is returned.
        invoke((List) obj);
        return Unit.INSTANCE;
    }
}
