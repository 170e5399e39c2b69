/*
 * Groups a list of strokes under one id and keeps the grouping reversible. execute() and start()
 * set each stroke's groupUuid to actionUuid and launch AddGroupCoroutine. cancel() gives each
 * stroke a value from newGroupUuid() and launches UndoAddGroupCoroutine. The getters expose the
 * page, command database and strokes to code outside the class.
 */
package app.action.stroke;

import app.geometry.GroupableStroke;
import app.geometry.PageShape;
import app.stroke.edit.CommandDatabase;
import app.stroke.filter.AppParams;
import app.stroke.filter.StrokeSource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.List;
import java.util.UUID;

/**
 * Puts the given strokes into one new group.
 * A group is a list of strokes with equal and
 * non-null groupUuid fields.
 */
public final class PageStrokeAction extends FlagAction {

    /**
     * Generated once per instance, so running execute() again after cancel() restores the same
     * group id rather than a new one.
     */
    public final String actionUuid;
    public final String pageUuid;

    public final CommandDatabase cmdDatabase;
    public final AppParams appParams;
    public final StrokeSource db;
    public final List<PageShape> strokeObjects;

    public PageStrokeAction(String pageUuid, CommandDatabase cmdDatabase,
                            AppParams appParams, StrokeSource db,
                            List<? extends PageShape> strokeObjectList) {
        this.pageUuid = pageUuid;
        this.cmdDatabase = cmdDatabase;
        this.appParams = appParams;
        this.db = db;
        // The caller's list is kept by reference, and each element must be a GroupableStroke for
        // the casts in execute() and cancel().
        this.strokeObjects = (List<PageShape>) strokeObjectList;
        this.actionUuid = UUID.randomUUID().toString();
    }

    @Override
    public void start() {
        execute();
    }

    @Override
    public void cancel() {
        // newGroupUuid() is called once per stroke, not once for the whole list.
        for (PageShape strokeObject : strokeObjects) {
            ((GroupableStroke) strokeObject).setGroupUuid(GroupableStroke.newGroupUuid());
        }
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UndoAddGroupCoroutine(this, null));
    }

    @Override
    public void execute() {
        for (PageShape strokeObject : strokeObjects) {
            ((GroupableStroke) strokeObject).setGroupUuid(actionUuid);
        }
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AddGroupCoroutine(this, null));
    }

    public final CommandDatabase getCmdDatabase() {
        return cmdDatabase;
    }

    public final String getPageUuid() {
        return pageUuid;
    }

    public final List<PageShape> getStrokeObjects() {
        return strokeObjects;
    }
}
