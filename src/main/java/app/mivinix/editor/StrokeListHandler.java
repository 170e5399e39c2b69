package app.mivinix.editor;

import app.action.stroke.MoveStrokesAction;
import app.geometry.BaseShape;
import app.input.event.StrokesMoveEvent;

import d.e.b.h;

public final class StrokeListHandler extends d.e.b.i implements d.e.a.b_2 {
    public final EditorPresenter session;

    @Override
    public Object a(Object eventObject) {
        StrokesMoveEvent event = (StrokesMoveEvent) eventObject;
        if (event == null) {
            h.a("it");
            throw null;
        } else {
            // Empty moves record nothing. The action takes the first stroke's page uuid and the
            // event's start and stop points.
            if (!event.strokeObjectList.isEmpty()) {
                MoveStrokesAction action = new MoveStrokesAction(((BaseShape) event.strokeObjectList.get(0)).pageUuid, this.session.database, this.session.commandRepository, this.session.strokeStore, event.strokeObjectList, event.startPointAsUcs, event.stopPointAsUcs);
                this.session.actionHistory.add(action);
            }
            return d.k.a;
        }
    }

    public StrokeListHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
