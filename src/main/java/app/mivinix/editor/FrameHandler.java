package app.mivinix.editor;

import app.input.event.StrokeDeleteEvent;

import d.e.b.h;

public final class FrameHandler extends d.e.b.i implements d.e.a.b_2 {
    public final EditorPresenter session;

    @Override
    public Object a(Object eventObject) {
        StrokeDeleteEvent event = (StrokeDeleteEvent) eventObject;
        if (event == null) {
            h.a("it");
            throw null;
        } else {
            // Deleted strokes go to executeTransferAction as one list, with no empty check here.
            this.session.executeTransferAction(event.strokeObjectList);
            return d.k.a;
        }
    }

    public FrameHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
