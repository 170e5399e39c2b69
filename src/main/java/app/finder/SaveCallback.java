/*
 * Acts as the one-argument finish listener that StrokeListener gives each SaveStrokesTask. It
 * turns the save's Boolean result into a call of the owner's callback with the session's page uuid
 * and the saved map.
 */
package app.finder;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveCallback extends Lambda implements Function1 {
    public final StrokeListener owner;
    public final HashMap strokes;

    @Override
    public Object invoke(Object value) {
        // report the strokes only when the save was not cancelled
        if ((Boolean) value) {
            StrokeListener listener = this.owner;
            listener.callback.invoke(listener.session.pageUuid, this.strokes);
        }

        return Unit.INSTANCE;
    }

    public SaveCallback(
            StrokeListener listener,
            HashMap strokes) {
        // super(1) gives the lambda an arity of one argument.
        super(1);
        this.owner = listener;
        this.strokes = strokes;
    }
}
