/*
 * Shows pages in a three-column grid and handles the finder's toolbar actions: back to the editor,
 * add page, trash the selected page, and cloud import and export. The grid's PageAdapter and the
 * PageManager come lazily from MainActivity. PageClickListener reaches the selection and the
 * export path through the companion accessors. Selection lives in three places: the adapter's
 * selectedPosition, which getSelectedIndex reads, and this fragment's own selectedPosition and
 * cloudExportPath. resetSelection clears all three and refreshes the menu, so the trash and export
 * icons turn disabled.
 */
package app.mivinix.editor

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.mivinix.db.PageManager
import app.mivinix.db.PageRepository
import app.finder.PageAdapter
import app.mivinix.editor.page.Page
import app.sidebar.SidebarPanel
import com.galvivel.app.mivinix.MainActivity
import com.galvivel.app.mivinix.R
import com.galvivel.lib.mivinix.sidebar.FinderSidebarView

class PageFinderFragment : MenuFragment() {

    /**
     * Set through setCloudExportPath; a non-null value enables the export action in updateMenu.
     */
    private var cloudExportPath: String? = null
    private lateinit var sidebarView: FinderSidebarView
    private lateinit var recyclerView: RecyclerView
    override val menuResId = R.menu.finder
    /**
     * Kept alongside the adapter's selection for PageClickListener, and reset to -1 together with
     * it.
     */
    private var selectedPosition: Int = -1 // -1は未選択
    /**
     * Receives a page UUID, for example from action_add_page; it can be replaced from outside and
     * defaults to a no-op.
     */
    @JvmField var folderSelectedListener: (String) -> Unit = NoOpStringCallback.INSTANCE as (String) -> Unit

    /**
     * Created on first access, which needs the fragment to be attached to a MainActivity so that
     * densityDpi can be read.
     */
    override val pageAdapter: PageAdapter by lazy {
        val clickListener = PageClickListener(this)
        PageAdapter(
            SidebarPanel.PRIMARY,
            (activity as MainActivity).commandRepository(),
            (activity as MainActivity).pageManager(),
            densityDpi,
            clickListener
        )
    }
    private val pageManager: PageManager by lazy {
        (activity as MainActivity).pageManager()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Acts only in finder or trashcan mode; otherwise it falls through to return false,
            // leaving home to other handlers.
            android.R.id.home -> {
                val mainActivity = activity as MainActivity
                if (mainActivity.isFinderOrTrashcanMode()) {
                    pageAdapter.resetItems()
                    mainActivity.showEditor()
                    mainActivity.closeFinder()
                    return true
                }
            }
            R.id.action_add_page -> {
                // 新しいページを作成
                selectFolder(((pageManager as PageRepository).createPage(true) as Page).uuid)
                return true
            }
            R.id.action_trash -> {
                // Deletes only when a page is selected; for example, index 4 deletes the page UUID
                // at adapter position 4. The selection is cleared either way, so the trash icon
                // turns disabled.
                getSelectedIndex().let {
                    if (it >= 0) {
                        (pageManager as PageRepository).deletePage(
                            pageAdapter.getPageUuid(it)
                        )
                        pageAdapter.notifyDataSetChanged()
                    }
                }
                resetSelection()
                return true
            }
            R.id.action_import_from_cloud -> {
                (activity as MainActivity).startImport()
                return true
            }
            R.id.action_export_to_cloud -> {
                // Does nothing while no export path is set; updateMenu also keeps the item
                // disabled in that case.
                cloudExportPath?.let {
                    (activity as MainActivity).startExport(it)
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs through refreshMenu; findItem may return null, so missing items are skipped.
     */
    override fun updateMenu(m: Menu) {
        m.findItem(R.id.action_trash)?.let {
            val isSelected = getSelectedIndex() >= 0
            // ボタンを有効化
            it.setIcon(if (isSelected) R.drawable.ic_trash
            else R.drawable.ic_trash_disabled)
            it.isEnabled = isSelected
        }

        m.findItem(R.id.action_export_to_cloud)?.let {
            // ボタンを活性化
            val isSelected = cloudExportPath != null
            it.setIcon(if (isSelected) R.drawable.ic_cloud_upload
            else R.drawable.ic_cloud_upload_disabled)
            it.isEnabled = isSelected
        }
    }

    /**
     * Also runs from onCreateView, before the grid exists, to start each view with nothing
     * selected.
     */
    fun resetSelection() {
        pageAdapter.also {
            it.selectedPosition = RecyclerView.NO_POSITION
            it.notifyDataSetChanged()
        }
        selectedPosition = -1
        cloudExportPath = null
        refreshMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_finder, container, false)
        sidebarView = view.findViewById(R.id.finder_sidebar_view)
        sidebarView.addClickListener(FinderSidebarListener(this))
        sidebarView.setPrimaryFolderSelected(true)

        val layoutManager = GridLayoutManager(context, 3)

        // Runs before the adapter is attached to the RecyclerView, and creates the lazy
        // pageAdapter if it does not exist yet.
        resetSelection()

        recyclerView = view.findViewById(R.id.finder_grid_view)
        recyclerView.also {
            // Item changes do not change the RecyclerView's own size, so it can skip relayout of
            // itself.
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.adapter = pageAdapter
        }
        return view
    }

    fun selectFolder(folderId: String) {
        folderSelectedListener(folderId)
    }

    fun getPageAdapter2(): PageAdapter = pageAdapter

    /** The accessors PageClickListener reaches the fragment's state through. */
    companion object {
        /**
         * Throws if called before onCreateView has set the lateinit recyclerView.
         */
        @JvmStatic fun getRecyclerView(f: PageFinderFragment): RecyclerView = f.recyclerView
        @JvmStatic fun setCloudExportPath(f: PageFinderFragment, path: String?) { f.cloudExportPath = path }
        @JvmStatic fun getSelectedPosition(f: PageFinderFragment): Int = f.selectedPosition
        @JvmStatic fun setSelectedPosition(f: PageFinderFragment, position: Int) { f.selectedPosition = position }
        @JvmStatic fun notifyFolderSelected(f: PageFinderFragment, folderId: String) = f.selectFolder(folderId)
    }
}
