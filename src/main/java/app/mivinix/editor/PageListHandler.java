package app.mivinix.editor;

import app.action.stroke.AddStrokeAction;
import app.geometry.BaseShape;
import app.input.event.StrokeStopEvent;

import d.e.b.h;

public final class PageListHandler extends d.e.b.i implements d.e.a.b_2 {
    public final EditorPresenter session;

    @Override
    public Object a(Object eventObject) {
        StrokeStopEvent event = (StrokeStopEvent) eventObject;
        if (event == null) {
            h.a("it");
            throw null;
        } else {
            // Each finished stroke is recorded as its own add action, tagged with that stroke's
            // page uuid.
            AddStrokeAction action = new AddStrokeAction(((BaseShape) event.getStrokeObject()).pageUuid, this.session.database, this.session.commandRepository, this.session.strokeStore, event.getStrokeObject());
            this.session.actionHistory.add(action);
            return d.k.a;
        }
    }

    public PageListHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
