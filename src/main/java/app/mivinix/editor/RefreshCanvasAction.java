package app.mivinix.editor;

/**
 * Redraws the editor canvas when the page changes, before the new page loads. SessionFactory registers it.
 */
public final class RefreshCanvasAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SessionFactory session;

    @Override
    public Object invoke() {
        this.session.activity.getEditorView().refreshCanvas();
        return kotlin.Unit.INSTANCE;
    }

    public RefreshCanvasAction(SessionFactory session) {
        super(0);
        this.session = session;
    }
}
