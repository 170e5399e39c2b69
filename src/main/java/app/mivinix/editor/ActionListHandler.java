package app.mivinix.editor;

import app.action.stroke.SyncTask;

import d.e.b.h;

import java.util.List;

public final class ActionListHandler extends d.e.b.i implements d.e.a.b_2 {
    public final EditorPresenter session;

    @Override
    public Object a(Object actions) {
        Iterable actionList = (List) actions;
        if (actionList == null) {
            h.a("actionList");
            throw null;
        } else {
            // Appends actions to the history in list order. An empty list adds nothing, and a null
            // list throws.
            for (SyncTask action : (Iterable<SyncTask>) actionList) {
                this.session.actionHistory.add(action);
            }
            return d.k.a;
        }
    }

    public ActionListHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
