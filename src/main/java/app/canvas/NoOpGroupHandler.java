/*
 * Shared one-argument callback that accepts DoubleTapZoomData and does nothing with it. Its only
 * effect is the null check on the argument.
 */
package app.canvas;

import app.input.event.DoubleTapZoomData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * DoubleTapZoomData を受け取って何もしないコールバック。
 */
public final class NoOpGroupHandler extends Lambda implements Function1 {
    public static final NoOpGroupHandler INSTANCE = new NoOpGroupHandler();

    public NoOpGroupHandler() {
        super(1);
    }

    public final void invoke(DoubleTapZoomData doubleTapZoomData) {
        // checkNotNullParameter throws here, so null data fails loudly while any non-null value is
        // simply ignored.
        if (doubleTapZoomData == null) {
            Intrinsics.checkNotNullParameter(doubleTapZoomData, "it");
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The generic bridge casts the argument and returns Unit, the value a Kotlin Function1
        // must yield.
        invoke((DoubleTapZoomData) obj);
        return Unit.INSTANCE;
    }
}
