package app.finder;

import java.util.HashMap;

/**
 * Passes the session's pageUuid together with the loaded map to callback; a null map is rejected
 * before callback runs.
 */
public final class StrokeMapSaver extends d.e.b.i implements d.e.a.b_2 {
    public final StrokeSession owner;
    public final d.e.a.c_2 callback;

    @Override
    public Object a(Object value) {
        HashMap strokeMap = (HashMap) value;
        if (strokeMap == null) {
            d.e.b.h.a("strokeMap");
            throw null;
        } else {
            this.callback.a(this.owner.pageUuid, strokeMap);
            return d.k.a;
        }
    }

    public StrokeMapSaver(
            StrokeSession session,
            d.e.a.c_2 callback) {
        super(1);
        this.owner = session;
        this.callback = callback;
    }
}
