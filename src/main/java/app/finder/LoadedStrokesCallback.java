/*
 * Adds the owning session's page uuid to a one-argument callback so it can call a two-argument
 * function. Code that receives only the map also gets the page this way.
 */
package app.finder;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the session's pageUuid together with the loaded map to callback; a null map is rejected
 * before callback runs.
 */
public final class LoadedStrokesCallback extends Lambda implements Function1 {
    public final StrokeSession owner;
    public final Function2 callback;

    @Override
    public Object invoke(Object value) {
        // The value is cast to HashMap, so any other non-null type throws ClassCastException here.
        HashMap strokeMap = (HashMap) value;
        if (strokeMap == null) {
            Intrinsics.checkNotNullParameter(strokeMap, "strokeMap");
            throw null;
        } else {
            // owner.pageUuid is read when invoke runs, not at construction, so a page change on
            // the session before then is seen.
            this.callback.invoke(this.owner.pageUuid, strokeMap);
            return Unit.INSTANCE;
        }
    }

    public LoadedStrokesCallback(
            StrokeSession session,
            Function2 callback) {
        super(1);
        this.owner = session;
        this.callback = callback;
    }
}
