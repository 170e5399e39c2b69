package app.mivinix.editor;

import app.canvas.StrokeEditor;

import d.e.b.h;

public final class ControllerUpdateHandler extends d.e.b.i implements d.e.a.b_2 {
    public final SelectionChangeHandler owner;

    /**
     * Runs after the page reopens on resize. It installs the editor as controller, then requests a
     * full refresh.
     */
    @Override
    public Object a(Object editor) {
        StrokeEditor strokeEditor = (StrokeEditor) editor;
        if (strokeEditor == null) {
            h.a("it");
            throw null;
        } else {
            // The controller is set before the refresh is requested.
            this.owner.activity.getEditorView().setController(strokeEditor);
            this.owner.activity.getEditorView().getRequestRefreshCanvasAll().b();
            return d.k.a;
        }
    }

    public ControllerUpdateHandler(SelectionChangeHandler owner) {
        super(1);
        this.owner = owner;
    }
}
