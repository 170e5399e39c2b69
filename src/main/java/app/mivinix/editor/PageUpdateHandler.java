package app.mivinix.editor;

import app.action.stroke.ResizeStrokesAction;
import app.geometry.BaseShape;
import app.input.event.GroupResizeEndEvent;

import d.e.b.h;

import java.util.List;

public final class PageUpdateHandler extends d.e.b.i implements d.e.a.b_2 {
    public final EditorPresenter session;

    @Override
    public Object a(Object eventObject) {
        GroupResizeEndEvent event = (GroupResizeEndEvent) eventObject;
        if (event == null) {
            h.a("it");
            throw null;
        } else {
            List strokeObjectList = event.strokeObjectList;
            // Empty resizes record nothing. The first stroke's page uuid stands for the whole
            // group, and the new group bounds go into the recorded action.
            if (!strokeObjectList.isEmpty()) {
                ResizeStrokesAction action = new ResizeStrokesAction(((BaseShape) strokeObjectList.get(0)).pageUuid, this.session.database, this.session.commandRepository, this.session.strokeStore, strokeObjectList, event.newGroupBounds);
                this.session.actionHistory.add(action);
            }
            return d.k.a;
        }
    }

    public PageUpdateHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
