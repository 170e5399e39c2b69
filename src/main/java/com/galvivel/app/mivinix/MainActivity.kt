/*
 * Hosts the editor screen and connects its pieces once, in onCreate. Most collaborators are lazy
 * properties built by provider objects, so each is created the first time onCreate or a callback
 * reads it. The background editor view acts as the hub: its canvas-matrix, refresh and
 * group-selection callbacks are handed to the editor, selection, drag-and-drop and tool views, and
 * all of them share one presenter, myController. Pen choice runs through applyPenType, which picks
 * a touch validator and resets the tool switch to pen mode, while onModeChanged steps the tool
 * switch through its modes. Page loading, PDF export and refreshes of the finder and trash lists
 * go through session, exporter and the presenter.
 */
package com.galvivel.app.mivinix

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.Toolbar
import app.mivinix.db.CommandRepository
import app.mivinix.db.PageManager
import app.mivinix.editor.*
import app.mivinix.editor.PenType as StylusType
import app.mivinix.editor.StylusPreferences as SettingsUtils
import app.mivinix.editor.ToolModeController as MyToolSwManager
import app.canvas.CanvasController
import app.mivinix.db.PageRepository
import app.touch.TouchDispatcher as MyTouchEventHandlerForEditorView
import app.touch.TouchHandler
import com.galvivel.app.mivinix.item.AppDatabase
import app.canvas.ActivityCallbacks
import app.stroke.filter.AppParams
import com.galvivel.lib.mivinix.BackgroundEditorView
import com.galvivel.lib.mivinix.DragAndDropView
import com.galvivel.lib.mivinix.EditorView
import app.canvas.PageCommandTask
import com.galvivel.lib.mivinix.SelectionView
import com.galvivel.lib.mivinix.ToolView
import app.canvas.StrokeEditor
import app.input.event.ToolModeSwitch
import app.stroke.edit.ObserverList
import app.geometry2.ReferenceSizes
import app.geometry2.ScreenFactor
import app.pagecache.ActionExecutor
import app.pagecache.PagesLoadedAction
import app.geometry.PageShape
import app.theme.ThemeColors
import app.pen.tool.ToolButtonModel
import app.input.ToolTouchTracker as StrokeInputHandler
import app.touch.tooltype.FingerToolValidator
import app.touch.tooltype.NoToolValidator
import app.touch.tooltype.StylusToolValidator
import app.touch.tooltype.ToolTypeValidator

/**
 * Also serves as the ActivityCallbacks target, so fragments and the canvas layer call back into
 * the overrides below.
 */
class MainActivity : EditorBaseActivity(), ActivityCallbacks {

    override val database: AppDatabase by lazy { HelperProvider(this).invoke() as AppDatabase }
    /**
     * The provider's result is cast to CanvasController, and canvasController below returns this
     * same instance under a second name.
     */
    override val appParams: CanvasController by lazy { ApplicationSingletonProvider(this).invoke() as CanvasController }
    val canvasController: CanvasController get() = appParams
    private val densityDpi: Int by lazy { resources.displayMetrics.densityDpi }
    override val backgroundEditorView: BackgroundEditorView by lazy { BackgroundEditorViewProvider(this).invoke() as BackgroundEditorView }
    /**
     * Looked up by id, so the first read must come after setContentView in onCreate, or
     * findViewById finds no view.
     */
    val editorView: EditorView by lazy { findViewById<EditorView>(R.id.editor_view) }
    val selectionView: SelectionView by lazy { SelectionViewProvider(this).invoke() as SelectionView }
    val dragAndDropView: DragAndDropView by lazy { DragAndDropViewProvider(this).invoke() as DragAndDropView }
    override val toolView: ToolView by lazy { ToolViewProvider(this).invoke() as ToolView }
    val toolSwView: MyToolSwView by lazy { ToolSwViewProvider(this).invoke() as MyToolSwView }
    private val myToolSwManager: MyToolSwManager by lazy { ControllerProvider(this).invoke() as MyToolSwManager }
    private val myToolbar: Toolbar by lazy { ToolbarProvider(this).invoke() as Toolbar }
    /**
     * Built by a provider that is a singleton object (INSTANCE), not one that takes this activity.
     */
    override val nowLoadingFragment: NowLoadingFragment by lazy { NowLoadingFragmentProvider.INSTANCE.invoke() as NowLoadingFragment }
    override val editorFragment: EditorFragment by lazy {
        EditorFragmentLambda(this).invoke()
    }

    /**
     * Unlike the lazy fields, this is created while the activity is constructed; onCreate hands it
     * to editorFragment.
     */
    val pageUuidHandler: (String) -> Unit = PageUuidHandler(this) as (String) -> Unit

    override val finderFragment: PageFinderFragment by lazy { FinderFragmentProvider(this).invoke() as PageFinderFragment }

    override val trashcanFragment: TrashcanFragment by lazy { TrashcanFragmentProvider.INSTANCE.invoke() as TrashcanFragment }

    // DB
    override val exporter: CommandRepository by lazy { RepositoryProvider(this).invoke() as CommandRepository }
    override val session: PageManager by lazy { PageRepositoryProvider(this).invoke() as PageManager }
    val myController: EditorPresenter by lazy { SessionFactory(this).invoke() as EditorPresenter }


    /**
     * The back stack is cleared before the export starts. One StrokeStore instance goes both into
     * PageCommandTask and into the PagesLoadedAction that wraps the PdfExportTask for pdfFile, so
     * both work on the same store. The task reads the page that editorView currently shows.
     */
    public fun runPageCommand() {
        clearBackStack()
        val pdfFile = PdfFileFactory.createPdfFile(applicationContext)
        val strokeEditor = app.stroke.filter.StrokeStore()
        val myDatabase = exporter
        PageCommandTask(
            editorView.pageUuid,
            myDatabase,
            ScreenFactor(
                ReferenceSizes.referenceWidth.toInt(),
                1024.0f,
                1024.0f),
            strokeEditor,
            ActionExecutor.instance as (List<app.action.stroke.SyncTask>) -> Unit,
            ObserverList(),
            PagesLoadedAction(strokeEditor, PdfExportTask(this, pdfFile))
        ).execute()
    }

    /**
     * The choice is saved to preferences before it is applied. Only SONAR_PEN also calls
     * startIfPermitted.
     */
    override fun onPenTypeSelected(stylusType: StylusType) {
        SettingsUtils.setStylusType(this.applicationContext, stylusType)
        applyPenType(stylusType)
        if (stylusType == StylusType.SONAR_PEN) {
            startIfPermitted()
        }
    }

    /**
     * The touch handler must already be the dispatcher installed by setupViews, or the cast
     * throws; onCreate therefore calls this only at its end.
     */
    fun applyPenType(type: StylusType) {
        val dispatcher = editorView.touchEventHandler as MyTouchEventHandlerForEditorView
        dispatcher.tool = type
        val tool = dispatcher.tool
        // finger and stylus input are validated differently
        val validator: ToolTypeValidator = when (tool) {
            StylusType.FINGER -> FingerToolValidator()
            StylusType.SONAR_PEN, StylusType.S_PEN -> StylusToolValidator()
            else -> NoToolValidator()
        }
        (dispatcher.handler as StrokeInputHandler).toolValidator = validator
        // Each attached handler reaches its tool mode controller through the activity extension
        // below, which casts to ForwardingHandler. The tool switch is forced back to PEN, and
        // selection mode is hidden only for S_PEN, which later makes onModeChanged use modeToggle
        // instead of modeCycle.
        for (handler in dispatcher.attachToStrokeHandlers) {
            handler.activity.stylusType = dispatcher.tool
            handler.activity.myToolSwView.swTool.setMode(ToolButtonModel.ToolMode.PEN)
            handler.activity.myToolSwView.setSelectionModeHidden(handler.activity.stylusType == StylusType.S_PEN)
            handler.activity.myToolSwView.invalidate()
            handler.activity.applyToolMode(ToolModeSwitch.TOOL_MODE_SW_TO_PEN)
        }
    }

    /**
     * After clear() the pointer becomes 0 - 1 = -1, which marks an empty history. notifyChanged
     * then reaches the listeners, including toolView.actionManagerListener added in onCreate.
     */
    override fun clearHistory() {
        myController.actionHistory.let {
            it.actionList.clear()
            it.currentPointer = it.actionList.size - 1
            it.notifyChanged()
        }
    }


    /**
     * Order matters here: the layout must be set before editorView is read, and setupViews must
     * install the touch dispatcher before applyPenType casts to it at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        editorFragment.pageUuidHandler = pageUuidHandler

        // toolbar
        setSupportActionBar(myToolbar)
        myToolbar.background = ColorDrawable(ThemeColors.paperBeige)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // Alpha 0 makes the action bar background fully transparent, so the toolbar's beige
            // shows through.
            setBackgroundDrawable(ColorDrawable(Color.argb(0, 255, 255, 255)))
        }
        // end of toolbar

        setupViews()

        backgroundEditorView.onSizeChangeListener = SizeChangeHandler(this) as (Int, Int, Int, Int) -> Unit

        // app params
        appParams.matrixProvider = backgroundEditorView.getCanvasMatrix
        appParams.setTarget(myController)
        appParams.setOnIdle(backgroundEditorView.requestRefreshCanvasAll)
        appParams.eventListener = backgroundEditorView.updateCanvasMatrixWithScrollOrScaleEvent

        // tool view
        toolView.underStylusStrokingWithDelay = editorView.getBoolean()
        toolView.undoable = myController.undoable
        toolView.redoable = myController.redoable
        toolView.requestRefreshCanvasAll = backgroundEditorView.requestRefreshCanvasAll
        toolView.clearTmpGroupSelection = backgroundEditorView.clearTmpGroupSelection
        toolView.findSelectedPersistentGroup = backgroundEditorView.findSelectedPersistentGroup
        toolView.addListener(myController.groupStatusChangeListener)
        toolView.hideClipboard()

        // tool sw view
        toolSwView.underStylusStrokingWithDelay = editorView.getBoolean()

        toolSwView.addListener(myToolSwManager)


        // This registration lets undo and redo state changes reach the tool view, including the
        // notifyChanged from clearHistory.
        myController.actionHistory.listeners.add(toolView.actionManagerListener)

        // editor view
        // The refresh listeners run when a stroke starts.
        editorView.addRefreshListener(selectionView.strokeStartListener)
        editorView.controller = myController
        backgroundEditorView.controller = myController
        editorView.addRefreshListener(backgroundEditorView.clearTmpGroupSelection)
        editorView.addStrokeStopListener(backgroundEditorView.strokeStopListener)
        editorView.addStrokeStopListener(myController.onStrokeStop)
        editorView.addStrokesDeleteListener(myController.onStrokeDelete)
        editorView.getCanvasMatrix = backgroundEditorView.getCanvasMatrix
        editorView.requestRefreshCanvasAll = backgroundEditorView.requestRefreshCanvasAll

        // selection view
        selectionView.controller = myController
        selectionView.underStylusStrokingWithDelay = editorView.getBoolean()
        selectionView.requestRefreshCanvasAll = backgroundEditorView.requestRefreshCanvasAll
        selectionView.lassoingFinishListener = backgroundEditorView.lassoingFinishListener
        selectionView.clearPersistentGroupSelection = backgroundEditorView.clearPersistentGroupSelection
        selectionView.addClearTmpGroupSelection(backgroundEditorView.clearTmpGroupSelection)
        selectionView.getCanvasMatrix = backgroundEditorView.getCanvasMatrix
        selectionView.canvasMatrixChangeListenerByDoubleTap = backgroundEditorView.canvasMatrixChangeListenerByDoubleTap

        selectionView.createTmpGroup = backgroundEditorView.createTmpGroup
        selectionView.hasTmpGroup = backgroundEditorView.hasTmpGroup
        selectionView.hasTmpGroupOrSelectedPersistentGroup = backgroundEditorView.hasTmpGroupOrSelectedPersistentGroup
        selectionView.getResizeHandleBounds = backgroundEditorView.getResizeHandleBounds
        selectionView.persistentGroupSelected = backgroundEditorView.persistentGroupSelected
        selectionView.findSelectedPersistentGroup = backgroundEditorView.findSelectedPersistentGroup
        selectionView.tmpGroupStrokeObjectList = backgroundEditorView.tmpGroupStrokeObjectList
        // addScaleListener feeds the pinch (scale) listeners, addScrollListener the scroll listeners.
        selectionView.addScaleListener(appParams.scaleReceiver)
        selectionView.addScrollListener(appParams.scrollReceiver)
        // A tap hit-tests the tmp or persistent group before it clears the selection.
        selectionView.getTmpOrPersistentGroupObject = backgroundEditorView.getTmpOrPersistentGroupObject
        // The selection view now has two scroll listeners: the canvas controller's receiver and
        // the background view's listener.
        selectionView.addScrollListener(backgroundEditorView.scrollEventListener)

        // drag and drop view
        dragAndDropView.controller = myController
        dragAndDropView.underStylusStrokingWithDelay = editorView.getBoolean()
        dragAndDropView.getTmpOrPersistentGroupObject = backgroundEditorView.getTmpOrPersistentGroupObject
        dragAndDropView.requestRefreshCanvasAll = backgroundEditorView.requestRefreshCanvasAll
        dragAndDropView.clearTmpGroupSelection = backgroundEditorView.clearTmpGroupSelection
        dragAndDropView.clearTmpGroupSelectionAndCreateNewTmpGroupSelection = backgroundEditorView.clearTmpGroupSelectionAndCreateNewTmpGroupSelection
        dragAndDropView.clearTmpGroupOrPersistentGroupSelection = backgroundEditorView.clearTmpGroupOrPersistentGroupSelection
        dragAndDropView.strokesMoveEndListener = myController.strokesMoveEndListener
        dragAndDropView.getCanvasMatrix = backgroundEditorView.getCanvasMatrix
        dragAndDropView.droppedStrokeEndEventListener = myController.droppedStrokeEndEventListener

        // This goes the other way from the rest: the background view reports group status to the
        // tool view.
        backgroundEditorView.groupStatusChangeListener = toolView.groupStatusChangeListener

        attachSonarView(editorView)


        // FINGER is the default when no stylus type has been stored. It is applied last, because
        // applyPenType touches the dispatcher and the tool switch views wired above.
        SettingsUtils.getStylusType(this.applicationContext, StylusType.FINGER).let {
            applyPenType(it)
        }
    }

    /**
     * The fold keeps the second element of the last pair whose first element equals the current
     * mode. No match leaves the mode as it is. For example, with pairs (A,B), (B,C) and (C,A) and
     * the current mode B, the result is C.
     */
    override fun onModeChanged() {
        myToolSwManager.let {
            val modeCycle = when {
                // selectionModeHidden is set by applyPenType for S_PEN, so an S_PEN user toggles
                // between fewer modes.
                it.myToolSwView.selectionModeHidden -> MyToolSwManager.modeToggle
                else -> MyToolSwManager.modeCycle
            }
            // the next mode is looked up from the mode shown before the switch
            val currentMode = it.myToolSwView.swTool.mode
            val mode = modeCycle.fold(currentMode){ toolMode, pair ->
                if (pair.first == currentMode)  pair.second else toolMode
            }
            it.myToolSwView.swTool.setMode(mode)
            it.myToolSwView.invalidate()
            it.applyToolMode(MyToolSwManager.toToolMode(mode))
        }
    }

    /**
     * session must be a PageRepository, or the cast throws. The presenter switches to the stored
     * current page and reports back through RefreshCallback.
     */
    override fun loadPage() {
        session.let { it as PageRepository }.getCurrentPageUuid().let {
            myController.changePage(it, RefreshCallback(this) as (StrokeEditor) -> Unit)
        }
    }

    /** Back or Up from the finder or trash, after showEditor: the editor shows the active page again. */
    override fun handleBack() = loadPage()
    /**
     * closeFinder and leaveFinderMode are aliases that both end up in loadPage.
     */
    fun closeFinder() = handleBack()
    fun leaveFinderMode() = handleBack()

    // The finder's and the trash's names for the two repositories.
    fun commandRepository() = exporter
    fun getPageSource() = exporter
    fun pageManager() = session
    fun getPageManager() = session

    /**
     * After a page load, import or export: the finder and trash lists are read again, and the
     * loading overlay is closed so that showFinder and Back work again.
     */
    override fun refreshPages() {
        // Only lists whose fragment is attached are notified, so a detached finder or trash is
        // skipped.
        if (finderFragment.isAdded) finderFragment.pageAdapter.notifyDataSetChanged()
        if (trashcanFragment.isAdded) trashcanFragment.pageAdapter.notifyDataSetChanged()
        cancelProgress()
    }

    /**
     * The background view's list supplier is called on every request, so the result reflects the
     * temporary group at that moment.
     */
    override fun getSelectedStrokes(): List<PageShape> = backgroundEditorView.tmpGroupStrokeObjectList.invoke()

    /** The tool mode controller that a ForwardingHandler of the touch dispatcher carries. */
    private val TouchHandler.activity: MyToolSwManager get() = (this as ForwardingHandler).controller

    /** Whether the stylus is stroking; the overlays pass touches through meanwhile. */
    private fun EditorView.getBoolean() = strokeActiveProvider

    /** Installs the touch dispatcher on the editor view; applyPenType and the tool mode controller cast to it. */
    private fun setupViews() = EditorViewSetup(this).invoke()

    /**
     * Returns the lazy instance, so a call before onCreate would create it early.
     */
    override fun getToolView2(): ToolView = toolView

    override fun getBackgroundEditorView2(): BackgroundEditorView = backgroundEditorView

    /**
     * Redraws the whole canvas through the same callback that the other views were given in
     * onCreate.
     */
    override fun refreshEditor() = backgroundEditorView.requestRefreshCanvasAll.invoke()

    /** The headset button, once the pen engine has taken it, moves the tool switch to the next mode. */
    override fun onKeyHandled() = onModeChanged()
}
