package app.mivinix.editor;

/**
 * Redraws the editor canvas after a page has loaded. SessionFactory registers it.
 */
public final class RefreshCanvasAction extends d.e.b.i implements d.e.a.a_2 {
    public final SessionFactory session;

    @Override
    public Object b() {
        this.session.activity.getEditorView().refreshCanvas();
        return d.k.a;
    }

    public RefreshCanvasAction(SessionFactory session) {
        super(0);
        this.session = session;
    }
}
