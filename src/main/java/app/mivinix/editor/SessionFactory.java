package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;

/**
 * Builds the editor presenter, then registers a canvas refresh on page change and the listener
 * bridge for edits.
 */
public final class SessionFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        EditorPresenter presenter = new EditorPresenter(this.activity, this.activity.getExporter(), this.activity.getSession());
        presenter.pageChangeCallbacks.add(new RefreshCanvasAction(this));
        presenter.editActions.add(new ListenerBridge(this));
        return presenter;
    }

    public SessionFactory(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
