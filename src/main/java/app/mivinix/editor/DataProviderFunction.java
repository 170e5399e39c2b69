package app.mivinix.editor;

import app.stroke.filter.StrokeStore;

/**
 * Reads the strokes from the presenter's store each time it is called.
 */
public final class DataProviderFunction extends d.e.b.i implements d.e.a.a_2 {
    public final EditorPresenter session;

    @Override
    public Object b() {
        return ((StrokeStore) this.session.strokeStore).getStrokes();
    }

    public DataProviderFunction(EditorPresenter session) {
        super(0);
        this.session = session;
    }
}
