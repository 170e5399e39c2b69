/*
 * Owns the editing state for the current page and wires the editor's events to it. The constructor
 * builds an ActionHistory and a set of handler objects, each given this presenter, and the
 * activity reaches them through getters. Stroke lists from the selection become batch, group or
 * ungroup actions added to the history. changePage and loadPage swap the page: page-change
 * callbacks run, the stroke source is emptied, and a PageCommandTask is started with the caller's
 * closure wrapped in a DisposeAction.
 */
package app.mivinix.editor;

import app.action.stroke.ActionHistory;
import app.action.stroke.PageStrokeAction;
import app.action.stroke.PageStrokeBatchAction;
import app.action.stroke.StrokesBatch;
import app.canvas.CanvasController;
import app.canvas.CanvasEventSink;
import app.canvas.PageCommandTask;
import app.canvas.StrokeEditor;
import app.canvas.StrokeSelectionListener;
import app.mivinix.db.PageManager;
import app.mivinix.db.PageRepository;
import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.input.event.DroppedStrokeEndEvent;
import app.input.event.GroupResizeEndEvent;
import app.input.event.StrokeDeleteEvent;
import app.input.event.StrokeStopEvent;
import app.input.event.StrokesMoveEvent;
import app.stroke.edit.ObserverList;
import app.stroke.edit.StrokeStore;
import app.stroke.filter.StrokeSource;
import app.stroke.geometry.PolygonHitTester;

import com.galvivel.app.mivinix.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ServiceCallAction;

public final class EditorPresenter implements StrokeEditor {
    public final MainActivity mainActivity;
    public final StrokeStore database;
    /**
     * Always the app.stroke.filter.StrokeStore built in the constructor; loadPage casts it back to
     * reach its strokes.
     */
    public final StrokeSource strokeSource;
    public final CanvasController canvasController;
    /**
     * Shared undo and redo history. ActionEventHandler moves its pointer directly.
     */
    public final ActionHistory actionHistory;
    public final Function0<Boolean> canUndo;
    public final Function0<Boolean> canRedo;
    public final StrokeSelectionListener selectionListener;
    public final Function1<StrokeStopEvent, Unit> onStrokeStop;
    public final Function1<DroppedStrokeEndEvent, Unit> onDroppedStrokeEnd;
    public final Function1<StrokesMoveEvent, Unit> onStrokesMove;
    public final Function1<StrokeDeleteEvent, Unit> onStrokeDelete;
    public final Function1<GroupResizeEndEvent, Unit> onGroupResizeEnd;
    /**
     * uuid of the page being edited. It is set from the page manager at construction, and in this
     * class only changePage replaces it.
     */
    public String pageUuid;
    /**
     * Run in list order on each real page change, while pageUuid still holds the old page.
     */
    public final ArrayList<Function0<Unit>> pageChangeCallbacks = new ArrayList<>();
    /**
     * loadPage asks the activity behind each entry to show the loading view.
     */
    public final ArrayList<CanvasEventSink> editActions = new ArrayList<>();
    public final Function0<List<PageShape>> pagesCallback;
    public final Function1<PolygonHitTester, List<PageShape>> pagesQuery;

    /**
     * Each argument throws when null. The canvas controller is read from the activity here, so the
     * activity must already provide it. pageUuid starts at the page manager's current page, which
     * requires the manager to be a PageRepository.
     */
    public EditorPresenter(MainActivity mainActivity, StrokeStore database, PageManager pageManager) {
        if (mainActivity == null) {
            Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
            throw null;
        }
        if (database == null) {
            Intrinsics.checkNotNullParameter(database, "database");
            throw null;
        }
        if (pageManager == null) {
            Intrinsics.checkNotNullParameter(pageManager, "pageManager");
            throw null;
        }
        this.mainActivity = mainActivity;
        this.database = database;
        this.strokeSource = new app.stroke.filter.StrokeStore();
        this.canvasController = this.mainActivity.getCanvasController();
        this.actionHistory = new ActionHistory();
        this.canUndo = new ServiceCallAction(0, this);
        this.canRedo = new ServiceCallAction(1, this);
        this.selectionListener = new ActionEventHandler(this);
        this.onStrokeStop = new AddStrokeHandler(this);
        this.onDroppedStrokeEnd = new DroppedStrokesHandler(this);
        this.onStrokesMove = new StrokeListHandler(this);
        this.onStrokeDelete = new DeleteStrokesHandler(this);
        this.onGroupResizeEnd = new PageUpdateHandler(this);
        pageUuid = ((PageRepository) pageManager).getCurrentPageUuid();
        this.pagesCallback = new DataProviderFunction(this);
        this.pagesQuery = new ResultHandler(this);
    }

    public final void executeTransferAction(List<? extends PageShape> strokes) {
        if (!strokes.isEmpty()) {
            // The page uuid comes from the first stroke alone, and each stroke must be a BaseShape
            // to pass the cast. An empty list adds nothing to the history.
            String pageUuid = ((BaseShape) strokes.get(0)).pageUuid;
            StrokesBatch action = new StrokesBatch(
                    pageUuid, database, canvasController, strokeSource, strokes);
            actionHistory.add(action);
        }
    }

    public final void executeGroupAction(List<? extends PageShape> strokes) {
        // Grouping needs at least two strokes; a list of zero or one is ignored.
        if (strokes.size() > 1) {
            String pageUuid = ((BaseShape) strokes.get(0)).pageUuid;
            PageStrokeAction action = new PageStrokeAction(
                    pageUuid, database, canvasController, strokeSource, strokes);
            actionHistory.add(action);
        }
    }

    public final void executeUngroupAction(List<? extends PageShape> strokes) {
        // An empty list is ignored. Otherwise the first stroke's page becomes the action's page.
        if (!strokes.isEmpty()) {
            String pageUuid = ((BaseShape) strokes.get(0)).pageUuid;
            PageStrokeBatchAction action = new PageStrokeBatchAction(
                    pageUuid, database, canvasController, strokeSource, strokes);
            actionHistory.add(action);
        }
    }

    public final void loadPage(boolean cancel, String uuid, Function1<? super StrokeEditor, Unit> callbackClosure) {
        // With cancel set, nothing is loaded and the closure is called at once with this
        // presenter. Otherwise the old strokes are dropped before the new page is requested.
        if (!cancel) {
            ((app.stroke.filter.StrokeStore) strokeSource).strokes.clear();
            ActionListHandler actionsHandler = new ActionListHandler(this);
            // Every registered sink must be a ListenerBridge, or the cast throws
            // ClassCastException.
            for (CanvasEventSink sink : editActions) {
                ((ListenerBridge) sink).session.activity.showNowLoading();
            }
            // The task receives the uuid, the viewport, the emptied stroke source and the
            // handlers. The caller's closure is passed on inside DisposeAction rather than called
            // here.
            ObserverList observerList = new ObserverList();
            new PageCommandTask(
                    uuid, database, canvasController.viewport, strokeSource,
                    actionsHandler, observerList, new DisposeAction(this, callbackClosure)).execute();
        } else callbackClosure.invoke(this);
    }

    public void changePage(String pageUuid, Function1<? super StrokeEditor, Unit> callbackClosure) {
        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }
        if (callbackClosure == null) {
            Intrinsics.checkNotNullParameter(callbackClosure, "callbackClosure");
            throw null;
        }
        // A request for the page already shown does nothing, and its closure is not called;
        // areEqual also handles a null current uuid. For a new page, the callbacks fire before
        // pageUuid changes, and then the load starts.
        if (!Intrinsics.areEqual(this.pageUuid, pageUuid)) {
            for (Function0<Unit> callback : this.pageChangeCallbacks) {
                callback.invoke();
            }
            this.pageUuid = pageUuid;
            this.loadPage(false, pageUuid, callbackClosure);
        }
    }

    @Override
    public Function0<List<PageShape>> getStrokeListSupplier() {
        return this.pagesCallback;
    }

    @Override
    public Function1<GroupResizeEndEvent, Unit> getCommandListener() {
        return this.onGroupResizeEnd;
    }

    @Override
    public Function1<PolygonHitTester, List<PageShape>> getStrokeMapper() {
        return this.pagesQuery;
    }

    @Override
    public String getPageUuid() {
        return this.pageUuid;
    }

    /** The activity's names for the undo and redo suppliers, the tool view's edit listener and the drag and drop sinks. */
    public Function0<Boolean> getUndoable() { return canUndo; }

    public Function0<Boolean> getRedoable() { return canRedo; }

    public StrokeSelectionListener getGroupStatusChangeListener() { return selectionListener; }

    public Function1<StrokesMoveEvent, Unit> getStrokesMoveEndListener() { return onStrokesMove; }

    public Function1<DroppedStrokeEndEvent, Unit> getDroppedStrokeEndEventListener() { return onDroppedStrokeEnd; }
}
