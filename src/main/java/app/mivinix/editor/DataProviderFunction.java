/*
 * Supplies the current strokes on demand: it casts the presenter's strokeSource to StrokeStore and
 * returns getStrokes. A source of another type throws ClassCastException.
 */
package app.mivinix.editor;

import app.stroke.filter.StrokeStore;

public final class DataProviderFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EditorPresenter session;

    @Override
    public Object invoke() {
        return ((StrokeStore) this.session.strokeSource).getStrokes();
    }

    public DataProviderFunction(EditorPresenter session) {
        super(0);
        this.session = session;
    }
}
