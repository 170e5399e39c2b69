package app.mivinix.editor;

import app.canvas.StrokeEditor;

import com.galvivel.app.mivinix.MainActivity;

import d.e.b.h;

/**
 * Requests a full canvas refresh once an editor is ready. A null editor throws before any redraw.
 */
public final class RefreshCallback extends d.e.b.i implements d.e.a.b_2 {
    public final MainActivity activity;

    @Override
    public Object a(Object editor) {
        if ((StrokeEditor) editor == null) {
            h.a("it");
            throw null;
        }
        this.activity.getEditorView().getRequestRefreshCanvasAll().b();
        return d.k.a;
    }

    public RefreshCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
