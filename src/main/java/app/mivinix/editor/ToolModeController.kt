/*
 * Switches the editor between pen, eraser and selection. It does this by setting the edit mode and
 * by enabling or disabling the touch handlers of the editor and of the selection view.
 * Construction starts in stroke mode with only the editor handler enabled, and registers a
 * ForwardingHandler on the editor's TouchDispatcher. notifyToolMode chooses the behaviour from
 * stylusType: for S_PEN the selection handler stays enabled and the resize border stays shown in
 * every mode. Other types go through applyToolMode, where the selection handler and the drawing
 * handler are never on together. The companion maps ToolButtonModel modes to switches and holds
 * the cycle and toggle tables.
 */
package app.mivinix.editor

import app.touch.TouchDispatcher
import app.canvas.CommandMarker
import app.input.event.ToolModeSwitch
import app.pen.tool.ToolButtonModel
import app.stroke.EditMode
import app.input.TouchHandlerBase
import com.galvivel.app.mivinix.MyToolSwView
import com.galvivel.lib.mivinix.BackgroundEditorView
import com.galvivel.lib.mivinix.EditorView
import com.galvivel.lib.mivinix.SelectionView

class ToolModeController(
    private val editorView: EditorView,
    private val selectionView: SelectionView,
    private val backgroundEditorView: BackgroundEditorView,
    val myToolSwView: MyToolSwView
) : CommandMarker {
    /**
     * The editor's handler must be a TouchDispatcher, or construction fails on this cast.
     */
    private val touchHandler = editorView.touchEventHandler as TouchDispatcher

    /**
     * Read on each notifyToolMode call; it is FINGER until changed.
     */
    var stylusType = PenType.FINGER

    /**
     * The starting state matches applyToolMode(TOOL_MODE_SW_TO_PEN), except that the resize border
     * is left as it is.
     */
    init {
        (editorView.touchEventHandler as TouchHandlerBase).enabled = true
        (selectionView.touchEventHandler as TouchHandlerBase).enabled = false
        editorView.setEditMode(EditMode.STROKE)

        val forwarder = ForwardingHandler(this)
        touchHandler.attachToStrokeHandlers.add(forwarder)
    }

    /** The name MyToolSwView calls. */
    fun onToolModeChanged(modeSwitch: ToolModeSwitch) = notifyToolMode(modeSwitch)

    fun notifyToolMode(modeSwitch: ToolModeSwitch) {
        when (stylusType) {
            // With S_PEN, the editor handler is on for pen and eraser and off for selection, while
            // the selection handler and the border are always on. For example, TO_SELECTION gives
            // STROKE mode with only the selection handler on.
            PenType.S_PEN -> {
                editorView.setEditMode(
                    when (modeSwitch) {
                        ToolModeSwitch.TOOL_MODE_SW_TO_ERASER -> EditMode.ERASER
                        else -> EditMode.STROKE
                    }
                )
                when (modeSwitch) {
                    ToolModeSwitch.TOOL_MODE_SW_TO_PEN,
                    ToolModeSwitch.TOOL_MODE_SW_TO_ERASER ->
                        (editorView.touchEventHandler as TouchHandlerBase).enabled = true
                    else ->
                        (editorView.touchEventHandler as TouchHandlerBase).enabled = false
                }
                (selectionView.touchEventHandler as TouchHandlerBase).enabled = true
                backgroundEditorView.setGroupResizeBorderVisible(true)
            }
            // SONAR_PEN and every other type share applyToolMode.
            PenType.SONAR_PEN -> {
                applyToolMode(modeSwitch)
            }
            else -> {
                applyToolMode(modeSwitch)
            }
        }
    }

    /**
     * Pen and eraser enable only the editor handler and hide the border. Selection, or any other
     * switch, enables only the selection handler, shows the border and keeps edit mode at STROKE.
     */
    fun applyToolMode(modeSwitch: ToolModeSwitch) {
        editorView.setEditMode(
            when (modeSwitch) {
                ToolModeSwitch.TOOL_MODE_SW_TO_ERASER -> EditMode.ERASER
                else -> EditMode.STROKE
            }
        )
        when (modeSwitch) {
            ToolModeSwitch.TOOL_MODE_SW_TO_PEN -> {
                (editorView.touchEventHandler as TouchHandlerBase).enabled = true
                (selectionView.touchEventHandler as TouchHandlerBase).enabled = false
                backgroundEditorView.setGroupResizeBorderVisible(false)
            }
            ToolModeSwitch.TOOL_MODE_SW_TO_ERASER -> {
                (editorView.touchEventHandler as TouchHandlerBase).enabled = true
                (selectionView.touchEventHandler as TouchHandlerBase).enabled = false
                backgroundEditorView.setGroupResizeBorderVisible(false)
            }
            else -> {
                (editorView.touchEventHandler as TouchHandlerBase).enabled = false
                (selectionView.touchEventHandler as TouchHandlerBase).enabled = true
                backgroundEditorView.setGroupResizeBorderVisible(true)
            }
        }
    }

    companion object ModeMapper {
        /**
         * Any mode other than the three listed falls back to the pen switch.
         */
        fun toToolMode(
            mode: ToolButtonModel.ToolMode
        ): ToolModeSwitch {
            return when (mode) {
                ToolButtonModel.ToolMode.PEN -> ToolModeSwitch.TOOL_MODE_SW_TO_PEN
                ToolButtonModel.ToolMode.ERASER -> ToolModeSwitch.TOOL_MODE_SW_TO_ERASER
                ToolButtonModel.ToolMode.SELECTION -> ToolModeSwitch.TOOL_MODE_SW_TO_SELECTION
                else -> ToolModeSwitch.TOOL_MODE_SW_TO_PEN
            }
        }

        /**
         * Each pair maps a mode to the next one: PEN to ERASER, ERASER to SELECTION, SELECTION
         * back to PEN.
         */
        val modeCycle = arrayOf(
            Pair(
                ToolButtonModel.ToolMode.PEN,
                ToolButtonModel.ToolMode.ERASER
            ),
            Pair(
                ToolButtonModel.ToolMode.ERASER,
                ToolButtonModel.ToolMode.SELECTION
            ),
            Pair(
                ToolButtonModel.ToolMode.SELECTION,
                ToolButtonModel.ToolMode.PEN
            )
        )

        /**
         * A two-state version without selection: PEN and ERASER swap with each other.
         */
        val modeToggle = arrayOf(
            Pair(
                ToolButtonModel.ToolMode.PEN,
                ToolButtonModel.ToolMode.ERASER
            ),
            Pair(
                ToolButtonModel.ToolMode.ERASER,
                ToolButtonModel.ToolMode.PEN
            )
        )
    }
}
