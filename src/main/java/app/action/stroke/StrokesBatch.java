/*
 * Removes a set of strokes as one undoable step. execute() and start() remove each stroke from the
 * StrokeStore on the calling thread, then launch DeleteStrokesExecCoroutine on GlobalScope.
 * cancel() re-adds them in list order and launches DeleteStrokesUndoCoroutine.
 * DeleteStrokesCommand.deleteStrokes reads this class's pageUuid, cmdDatabase and strokeObjects to
 * build its DELETE_STROKES record.
 */
package app.action.stroke;

import app.geometry.PageShape;
import app.stroke.edit.CommandDatabase;
import app.stroke.filter.AppParams;
import app.stroke.filter.StrokeSource;
import app.stroke.filter.StrokeStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.List;

/**
 * This removes a stroke batch;
 * undoing adds the strokes back.
 */
public final class StrokesBatch extends FlagAction {

    public final String pageUuid;

    public final CommandDatabase cmdDatabase;
    public final AppParams appParams;
    public final StrokeSource db;
    public final List<PageShape> strokeObjects;

    public StrokesBatch(String pageUuid, CommandDatabase cmdDatabase,
                           AppParams appParams, StrokeSource db,
                           List<? extends PageShape> strokeObjectList) {
        this.pageUuid = pageUuid;
        this.cmdDatabase = cmdDatabase;
        this.appParams = appParams;
        this.db = db;
        // Kept by reference, so later changes to the caller's list change what redo and undo act
        // on.
        this.strokeObjects = (List<PageShape>) strokeObjectList;
    }

    @Override
    public void start() {
        execute();
    }

    @Override
    public void cancel() {
        for (PageShape strokeObject : this.strokeObjects) {
            ((StrokeStore) db).addStroke(strokeObject);
        }
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeleteStrokesUndoCoroutine(this, null));
    }

    @Override
    public void execute() {
        for (PageShape strokeObject : this.strokeObjects) {
            ((StrokeStore) db).removeStroke(strokeObject);
        }
        // The Job is discarded: the caller returns once the store is updated, without waiting for
        // the launched work.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DeleteStrokesExecCoroutine(this, null));
    }



}
