package com.galvivel.app.mivinix

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.Toolbar
import com.galvivel.app.mivinix.db.IMyDatabase
import com.galvivel.app.mivinix.db.IPageManager
import com.galvivel.app.mivinix.db.MyDatabase
import app.mivinix.db.PageRepository
import com.galvivel.app.mivinix.handler.MyTouchEventHandlerForEditorView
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
import com.galvivel.lib.mivinix.filter.StrokeStore
import app.geometry2.ReferenceSizes
import app.geometry2.ScreenFactor
import app.pagecache.ActionExecutor
import app.pagecache.PagesLoadedAction
import app.geometry.PageShape
import app.theme.ThemeColors
import app.pen.tool.ToolButtonModel
import com.galvivel.lib.touch.core.handler.StrokeInputHandler
import app.touch.tooltype.FingerToolValidator
import app.touch.tooltype.NoToolValidator
import app.touch.tooltype.StylusToolValidator
import app.touch.tooltype.ToolTypeValidator

class MainActivity : EditorBaseActivity(), ActivityCallbacks {

    override val appDatabase: AppDatabase by lazy { AppDatabase.getInstance(applicationContext) }
    override val appParams: AppParams by lazy { AppParams(this) }
    private val densityDpi: Int by lazy { resources.displayMetrics.densityDpi }
    override val backgroundEditorView: BackgroundEditorView by lazy { findViewById<BackgroundEditorView>(R.id.backgroundEditorView) }
    val editorView: EditorView by lazy { findViewById<EditorView>(R.id.editorView) }
    val selectionView: SelectionView by lazy { findViewById<SelectionView>(R.id.selectionView) }
    val dragAndDropView: DragAndDropView by lazy { findViewById<DragAndDropView>(R.id.dragAndDropView) }
    override val toolView: ToolView by lazy { findViewById<ToolView>(R.id.toolView) }
    val toolSwView: MyToolSwView by lazy { findViewById<MyToolSwView>(R.id.toolSwView) }
    private val myToolSwManager: MyToolSwManager by lazy { MyToolSwManager(this) }
    private val myToolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.myToolbar) }
    override val nowloadingFragment: NowloadingFragment by lazy { NowloadingFragment() }
    override val editorFragment: EditorFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.editorFragment) as EditorFragment
    }

    /**
     * This is built with the activity, not lazily, and handed to the editor fragment in onCreate.
     */
    val pageUuidHandler: (String) -> Unit = PageUuidHandler(this)

    override val finderFragment: FinderFragment by lazy { FinderFragment() }

    override val trashcanFragment: TrashcanFragment by lazy { TrashcanFragment() }

    // DB
    override val myDatabase: IMyDatabase by lazy { MyDatabase(appDatabase) }
    override val pageManager: IPageManager by lazy { PageRepository(myDatabase) }
    val myController: MyController by lazy { MyController(this) }


    public fun runPageCommand() {
        clearBackStack()
        // The output file is created before the task starts and is handed to PdfExportTask.
        val pdfFile = PdfFileFactory.createPdfFile(applicationContext)
        val strokeEditor = StrokeEditor()
        // One StrokeEditor instance is shared by the task and by PagesLoadedAction, which also
        // carries the PDF export step.
        PageCommandTask(
            editorView.pageUuid,
            myDatabase,
            ScreenFactor(
                ReferenceSizes.referenceWidth.toInt(),
                1024.0f,
                1024.0f),
            strokeEditor,
            ActionExecutor,
            StrokeStore(),
            PagesLoadedAction(strokeEditor, PdfExportTask(this, pdfFile))
        ).execute()
    }

    override fun onPenTypeSelected(stylusType: StylusType) {
        // The choice is saved before it is applied, so onCreate can restore it on the next start.
        SettingsUtils.setStylusType(this.applicationContext, stylusType)
        applyPenType(stylusType)
        // Recording starts only after the sonar pen has been applied to the editor.
        if (stylusType == StylusType.SONAR_PEN) {
            startRecording()
        }
    }

    fun applyPenType(type: StylusType) {
        val dispatcher = editorView.touchEventHandler as MyTouchEventHandlerForEditorView
        dispatcher.tool = type
        // The validator is chosen from the value read back from the dispatcher, not from the
        // argument.
        val handler = dispatcher.tool
        // finger and stylus input are validated differently
        val validator: ToolTypeValidator = when (handler) {
            StylusType.FINGER -> FingerToolValidator()
            StylusType.SONAR_PEN, StylusType.S_PEN -> StylusToolValidator()
            else -> NoToolValidator()
        }
        (dispatcher.handler as StrokeInputHandler).toolValidator = validator
        // Each stroke's activity is reset to pen mode with the new type, so a mode chosen under
        // the old pen does not stay active.
        for (s in dispatcher.strokes) {
            s.activity.stylusType = dispatcher.tool
            s.activity.myToolSwView.swTool.setMode(ToolButtonModel.ToolMode.PEN)
            // This flag later decides whether onModeChanged toggles or cycles.
            s.activity.myToolSwView.selectionModeHidden = s.activity.stylusType == StylusType.S_PEN
            s.activity.myToolSwView.invalidate()
            s.activity.applyToolMode(ToolModeSwitch.TOOL_MODE_SW_TO_PEN)
        }
    }

    override fun clearHistory() {
        myController.actionHistory.let {
            it.actions.clear()
            // The list was just cleared, so the cursor is always -1 here and nothing is left to
            // undo or redo. The listeners are told so the tool view can update its buttons.
            it.cursor = it.actions.size - 1
            it.notifyListeners()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy view and fragment properties look up their views on first access, so none of
        // them may be read before the layout is set.
        setContentView(R.layout.activity_main)

        editorFragment.pageUuidHandler = pageUuidHandler

        // toolbar
        setSupportActionBar(myToolbar)
        myToolbar.background = ColorDrawable(ThemeColors.paperBeige)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // An alpha of 0 makes this background fully transparent.
            setBackgroundDrawable(ColorDrawable(Color.argb(0, 255, 255, 255)))
        }
        // end of toolbar

        setupViews()

        backgroundEditorView.onSizeChangeListener = SelectionChangeHandler(this)

        // app params
        appParams.target = backgroundEditorView.getCanvasMatrix
        appParams.attachController(myController)
        appParams.setOnIdle(backgroundEditorView.requestRefreshCanvasAll)
        appParams.onEventListener = backgroundEditorView.updateCanvasMatrixWithScrollOrScaleEvent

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


        // Undo and redo state reaches the tool view through this listener, and clearHistory
        // notifies it.
        myController.actionHistory.listeners.add(toolView.actionManagerListener)

        // editor view
        editorView.addStrokeStartListener(selectionView.strokeStartListener)
        editorView.controller = myController
        editorView.addClearTmpGroupSelection(backgroundEditorView.clearTmpGroupSelection)
        editorView.addStrokeStopListener(backgroundEditorView.strokeStopListener)
        editorView.addStrokeListener(myController.strokeListener)
        editorView.addRefreshListener(myController.refreshListener)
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
        selectionView.addRefreshListener(appParams.scaleReceiver)
        selectionView.addStrokeListener(appParams.scrollReceiver)
        selectionView.addTouchListener(backgroundEditorView.scrollEventListener)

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

        backgroundEditorView.groupStatusChangeListener = toolView.groupStatusChangeListener

        setEditorView(editorView)


        // FINGER is the default when no type was saved. This runs last because it reads the editor
        // view's touch handler and updates the tool switch view, which are wired above.
        SettingsUtils.getStylusType(this.applicationContext, StylusType.FINGER).let {
            applyPenType(it)
        }
    }

    override fun onModeChanged() {
        myToolSwManager.let {
            val modeCycle = when {
                // Selection mode is hidden only for S_PEN (see applyPenType), so with that pen the
                // shorter toggle list is used instead of the full cycle.
                it.myToolSwView.selectionModeHidden -> MyToolSwManager.modeToggle
                else -> MyToolSwManager.modeCycle
            }
            // the next mode is looked up from the mode shown before the switch
            val currentMode = it.myToolSwView.swTool.mode
            // Each pair maps one mode to the next. The fold keeps the current mode when no pair
            // starts with it, and if several pairs start with it, the last one wins.
            val mode = modeCycle.fold(currentMode){ toolMode, pair ->
                if (pair.first == currentMode)  pair.second else toolMode
            }
            it.myToolSwView.swTool.setMode(mode)
            it.myToolSwView.invalidate()
            it.applyToolMode(MyToolSwManager.toolModeSwitchOf(mode))
        }
    }

    override fun loadPage() {
        // The cast holds because pageManager is always built as a PageRepository.
        pageManager.let { it as PageRepository }.getCurrentPageUuid().let {
            myController.loadPages(it, RefreshCallback(this))
        }
    }

    override fun getSelectedStrokes(): List<PageShape> = backgroundEditorView.tmpGroupStrokeObjectList.invoke()
}
