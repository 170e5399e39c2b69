/*
 * Gives a shared do-nothing one-argument callback for group events: the generic invoke casts its
 * argument and hands it to the typed one, which only rejects null, then returns Unit.
 */
package app.paper.canvas.editor;

import app.drawing.group.GroupEventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * グループイベントを受け取って何もしないコールバック。
 */
public final class NoOpGroupStatusChangeListener extends Lambda implements Function1 {
    public static final NoOpGroupStatusChangeListener INSTANCE = new NoOpGroupStatusChangeListener();

    public NoOpGroupStatusChangeListener() {
        // Arity 1 tells Kotlin's function machinery how many arguments this lambda takes.
        super(1);
    }

    public final void invoke(GroupEventType groupEventType) {
        if (groupEventType == null) {
            Intrinsics.checkNotNullParameter(groupEventType, "it");
        }
    }

    @Override
    public Object invoke(Object groupEventType) {
        invoke((GroupEventType) groupEventType);
        return Unit.INSTANCE;
    }
}
