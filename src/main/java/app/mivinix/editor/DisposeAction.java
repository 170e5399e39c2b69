/*
 * Runs the given callback with the presenter first, then walks the presenter's editActions and
 * asks the activity behind each entry to refresh its pages.
 */
package app.mivinix.editor;

import app.canvas.CanvasEventSink;

import java.util.Iterator;

public final class DisposeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EditorPresenter session;
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public Object invoke() {
        this.callback.invoke(this.session);
        Iterator<CanvasEventSink> iterator = this.session.editActions.iterator();
        // Every entry is cast to ListenerBridge, so a sink of any other type throws
        // ClassCastException. refreshPages runs once per registered bridge, which means twice if
        // the same activity is registered twice.
        while (iterator.hasNext()) {
            ((ListenerBridge) iterator.next()).session.activity.refreshPages();
        }
        return kotlin.Unit.INSTANCE;
    }

    public DisposeAction(EditorPresenter session, kotlin.jvm.functions.Function1 callback) {
        super(0);
        this.session = session;
        this.callback = callback;
    }
}
