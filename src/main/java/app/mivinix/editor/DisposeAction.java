package app.mivinix.editor;

import app.canvas.CanvasEventSink;

import java.util.Iterator;

public final class DisposeAction extends d.e.b.i implements d.e.a.a_2 {
    public final EditorPresenter session;
    public final d.e.a.b_2 callback;

    @Override
    public Object b() {
        // The callback gets the presenter first, and every listener bridge then refreshes the page
        // list.
        this.callback.a(this.session);
        Iterator<CanvasEventSink> iterator = this.session.editActions.iterator();
        // Each sink is cast to ListenerBridge, so only bridges may be added to editActions.
        while (iterator.hasNext()) {
            ((ListenerBridge) iterator.next()).session.activity.refreshPages();
        }
        return d.k.a;
    }

    public DisposeAction(EditorPresenter session, d.e.a.b_2 callback) {
        super(0);
        this.session = session;
        this.callback = callback;
    }
}
