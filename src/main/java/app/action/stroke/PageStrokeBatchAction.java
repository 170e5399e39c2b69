/*
 * Works as the inverse of PageStrokeAction by wrapping one built over the same list. start() and
 * execute() call its cancel(), which gives each stroke a newGroupUuid() value. cancel() calls its
 * execute(), which puts all the strokes back under the wrapped action's actionUuid. Because noOp
 * starts false, ActionHistory records it.
 */
package app.action.stroke;

import app.geometry.PageShape;
import app.stroke.edit.CommandDatabase;
import app.stroke.filter.AppParams;
import app.stroke.filter.StrokeSource;

import java.util.List;

/**
 * Gives each of the given strokes a new group of its own;
 * undoing puts them into one group again.
 */
public final class PageStrokeBatchAction extends FlagAction {

    public final String pageUuid;

    public final CommandDatabase cmdDatabase;
    public final AppParams appParams;
    public final StrokeSource db;
    public final List<PageShape> strokeObjects;

    /**
     * Created once in the constructor, so every undo regroups under the same fixed id.
     */
    public final PageStrokeAction pageBatch;

    public PageStrokeBatchAction(String pageUuid, CommandDatabase cmdDatabase,
                                 AppParams appParams, StrokeSource db,
                                 List<? extends PageShape> strokeObjectList) {
        this.pageUuid = pageUuid;
        this.cmdDatabase = cmdDatabase;
        this.appParams = appParams;
        this.db = db;
        this.strokeObjects = (List<PageShape>) strokeObjectList;
        this.pageBatch = new PageStrokeAction(this.pageUuid, this.cmdDatabase, this.appParams, this.db, strokeObjects);
    }

    @Override
    public void start() {
        pageBatch.cancel();
    }

    @Override
    public void cancel() {
        pageBatch.execute();
    }

    @Override
    public void execute() {
        pageBatch.cancel();
    }

}
