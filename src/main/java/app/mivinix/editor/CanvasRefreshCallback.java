package app.mivinix.editor;

import app.canvas.StrokeEditor;

import d.e.b.h;

/**
 * Runs once a cleared page has reopened and asks the editor view to redraw everything. The editor
 * must be non-null.
 */
public final class CanvasRefreshCallback extends d.e.b.i implements d.e.a.b_2 {
    public final PageUuidHandler owner;

    @Override
    public Object a(Object editor) {
        if ((StrokeEditor) editor == null) {
            h.a("it");
            throw null;
        }
        this.owner.activity.getEditorView().getRequestRefreshCanvasAll().b();
        return d.k.a;
    }

    public CanvasRefreshCallback(PageUuidHandler owner) {
        super(1);
        this.owner = owner;
    }
}
