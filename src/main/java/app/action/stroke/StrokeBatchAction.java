/*
 * Reverse of StrokesBatch over the same list. start() and execute() call its cancel(), which
 * re-adds each stroke to the store and launches DeleteStrokesUndoCoroutine. cancel() calls its
 * execute(), which removes them again and launches DeleteStrokesExecCoroutine. Because noOp starts
 * false, ActionHistory.add() records it.
 */
package app.action.stroke;

import app.geometry.PageShape;
import app.stroke.edit.CommandDatabase;
import app.stroke.filter.AppParams;
import app.stroke.filter.StrokeSource;

import java.util.List;

/**
 * This adds a stroke batch back;
 * undoing deletes it again.
 */
public final class StrokeBatchAction extends FlagAction {

    public final String pageUuid;

    public final CommandDatabase cmdDatabase;
    public final AppParams appParams;
    public final StrokeSource db;
    public final List<PageShape> strokeObjects;

    public final StrokesBatch batch;

    public StrokeBatchAction(String pageUuid, CommandDatabase cmdDatabase,
                             AppParams appParams, StrokeSource db,
                             List<? extends PageShape> strokeObjectList) {
        this.pageUuid = pageUuid;
        this.cmdDatabase = cmdDatabase;
        this.appParams = appParams;
        this.db = db;
        this.strokeObjects = (List<PageShape>) strokeObjectList;
        // The inner batch shares this list, so both act on exactly the same strokes.
        this.batch = new StrokesBatch(this.pageUuid, this.cmdDatabase, this.appParams, this.db, this.strokeObjects);
    }

    @Override
    public void start() {
        batch.cancel();
    }

    @Override
    public void cancel() {
        this.batch.execute();
    }

    @Override
    public void execute() {
        this.batch.cancel();
    }



}
