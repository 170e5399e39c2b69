package app.finder;

import java.util.HashMap;

/**
 * value is SaveStrokesTask's result; it must be a non-null Boolean for the unboxing below.
 */
public final class SaveCallback extends d.e.b.i implements d.e.a.b_2 {
    public final StrokeListener owner;
    public final HashMap strokes;

    @Override
    public Object a(Object value) {
        // report the strokes only when the save was not cancelled
        if ((Boolean) value) {
            StrokeListener listener = this.owner;
            // Reports the whole map, keys included, not only the values that were saved.
            listener.callback.a(listener.session.pageUuid, this.strokes);
        }

        return d.k.a;
    }

    public SaveCallback(
            StrokeListener listener,
            HashMap strokes) {
        super(1);
        this.owner = listener;
        this.strokes = strokes;
    }
}
