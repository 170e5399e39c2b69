package app.mivinix.editor;

import app.action.stroke.StrokeBatchAction;
import app.geometry.BaseShape;
import app.input.event.DroppedStrokeEndEvent;

import d.e.b.h;

public final class PageOpenHandler extends d.e.b.i implements d.e.a.b_2 {
    public final EditorPresenter session;

    @Override
    public Object a(Object eventObject) {
        DroppedStrokeEndEvent event = (DroppedStrokeEndEvent) eventObject;
        if (event == null) {
            h.a("it");
            throw null;
        } else {
            // An empty drop records nothing. The page uuid comes from the first stroke, so all
            // dropped strokes are taken to share one page.
            if (!event.strokeObjectList.isEmpty()) {
                StrokeBatchAction action = new StrokeBatchAction(((BaseShape) event.strokeObjectList.get(0)).pageUuid, this.session.database, this.session.commandRepository, this.session.strokeStore, event.strokeObjectList);
                this.session.actionHistory.add(action);
            }
            return d.k.a;
        }
    }

    public PageOpenHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
