/*
 * Takes a list of SyncTask actions as a Kotlin one-argument function and hands each one, in list
 * order, to the editor presenter's actionHistory.add, then returns Unit.
 */
package app.mivinix.editor;

import app.action.stroke.SyncTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActionListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditorPresenter session;

    @Override
    public Object invoke(Object actions) {
        Iterable actionList = (List) actions;
        if (actionList == null) {
            Intrinsics.checkNotNullParameter(actionList, "actionList");
            throw null;
        } else {
            // Each element is cast to SyncTask when reached, so an element of another type throws
            // ClassCastException after the earlier ones were already added.
            for (SyncTask action : (Iterable<SyncTask>) actionList) {
                this.session.actionHistory.add(action);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public ActionListHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
