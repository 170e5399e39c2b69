/*
 * Undoable action that adds one stroke to the in-memory StrokeStore and then launches the
 * follow-up work. start() and execute() add the stroke and launch AddStrokeExecCoroutine, while
 * cancel() removes it and launches AddStrokeUndoCoroutine. As a FlagAction whose noOp starts
 * false, ActionHistory.add() records it before running it.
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

/**
 *
 * Adds a single stroke; undoing removes it again.
 */
public final class AddStrokeAction extends FlagAction {

    /**
     * Page the edit belongs to; ActionCommands.addStroke uses it as the record's page id.
     */
    public final String pageUuid;

    public final CommandDatabase cmdDatabase;
    public final AppParams appParams;
    public final StrokeSource db;
    public final PageShape strokeObject;

    public AddStrokeAction(String pageUuid, CommandDatabase cmdDatabase,
                           AppParams appParams, StrokeSource db,
                           PageShape strokeObject) {
        this.pageUuid = pageUuid;
        this.cmdDatabase = cmdDatabase;
        this.appParams = appParams;
        this.db = db;
        this.strokeObject = strokeObject;
    }

    @Override
    public void start() {
        ((StrokeStore) db).addStroke(strokeObject);
        // Launched on GlobalScope with the Job dropped, so the store is already changed when this
        // returns and nothing here waits for the coroutine.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddStrokeExecCoroutine(this, null));
    }

    @Override
    public void cancel() {
        ((StrokeStore) db).removeStroke(strokeObject);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddStrokeUndoCoroutine(this, null));
    }

    @Override
    public void execute() {
        ((StrokeStore) db).addStroke(strokeObject);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddStrokeExecCoroutine(this, null));
    }
}
