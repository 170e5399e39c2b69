package app.canvas

import app.geometry.PageShape
import app.mivinix.db.CommandRepository
import app.mivinix.db.PageManager
import app.mivinix.editor.NowLoadingFragment
import app.mivinix.editor.PageFinderFragment
import app.mivinix.editor.TrashcanFragment
import app.stroke.filter.AppParams
import com.galvivel.app.mivinix.EditorFragment
import com.galvivel.app.mivinix.item.AppDatabase
import com.galvivel.lib.mivinix.BackgroundEditorView
import com.galvivel.lib.mivinix.ToolView

/**
 * What the editor activity holds and offers its views, fragments and handlers. The Java base
 * activities declare the same getters.
 */
interface ActivityCallbacks {
    val database: AppDatabase
    val appParams: AppParams
    val backgroundEditorView: BackgroundEditorView
    val toolView: ToolView
    val nowLoadingFragment: NowLoadingFragment
    val editorFragment: EditorFragment
    val finderFragment: PageFinderFragment
    val trashcanFragment: TrashcanFragment
    val exporter: CommandRepository
    val session: PageManager

    /** Back to the editor from the finder, the trash or the loading overlay. */
    fun showEditor()

    /** Shows the loading overlay over the editor. */
    fun showNowLoading()

    /** Ends the loading overlay. */
    fun cancelProgress()

    /** Opens the page finder. */
    fun showFinder()

    fun clearHistory()

    fun onModeChanged()

    /** Reopens the active page in the editor. */
    fun loadPage()

    fun getSelectedStrokes(): List<PageShape>
}
