/*
 * Shows pages in a three-column grid beside a finder sidebar with the trash folder selected, and
 * handles the toolbar actions: back to the editor, restore the selected page, or empty the trash.
 * The adapter and page manager are taken lazily from the hosting MainActivity. A selectedPosition
 * of -1 means nothing is selected. updateMenu picks enabled or disabled icons from the selection
 * and the trashed-page count.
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
import app.db.item.PageStatus
import app.finder.PageAdapter
import app.sidebar.SidebarPanel
import com.galvivel.app.mivinix.MainActivity
import com.galvivel.app.mivinix.R
import com.galvivel.lib.mivinix.sidebar.FinderSidebarView

class TrashcanFragment : MenuFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var finderSidebarView: FinderSidebarView

    override val pageAdapter: PageAdapter get() {
        return pageAdapterDelegate.value
    }

    fun getPageAdapter2(): PageAdapter = pageAdapter

    /**
     * Built on first use because it casts activity to MainActivity, which holds only once the
     * fragment is attached; TrashPageClickListener gets this fragment so taps can reach back into
     * it.
     */
    private val pageAdapterDelegate = lazy {
        val mainActivity = activity as MainActivity
        PageAdapter(
                SidebarPanel.TRASHCAN, mainActivity.getPageSource(), mainActivity.getPageManager(), densityDpi, TrashPageClickListener(this))
    }

    fun getPageManager() : PageManager {
        return pageManagerDelegate.value
    }

    private val pageManagerDelegate = lazy {
        (activity as MainActivity).getPageManager()
    }

    override val menuResId: Int get() {
        return R.menu.trashcan
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_trashcan, container, false)

        finderSidebarView = view.findViewById(R.id.finder_sidebar_view)
        finderSidebarView.addClickListener(TrashcanSidebarListener(this))
        finderSidebarView.setTrashFolderSelected(true)

        val layoutManager = GridLayoutManager(context, 3)
        // The lazy adapter outlives any one view, so a selection left from an earlier view is
        // cleared before the grid is bound.
        pageAdapter.run {
            selectedPosition = -1
            notifyDataSetChanged()
        }
        recyclerView = view.findViewById(R.id.finder_grid_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = pageAdapter
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val mainActivity = activity as MainActivity
                // Home is consumed only in finder or trashcan mode; otherwise control falls
                // through to return false.
                if (mainActivity.isFinderOrTrashcanMode) {
                    pageAdapter.resetItems()
                    mainActivity.showEditor()
                    mainActivity.leaveFinderMode()
                    return true
                }
            }
            R.id.action_untrash -> {
                getSelectedIndex().let {
                    // A negative index, such as -1 after resetSelection, means nothing is
                    // selected, so nothing is restored; the selection is cleared either way.
                    if(it >= 0) {
                        val pageUuid = pageAdapter.getPageUuid(it)
                        getPageManager().updatePageStatus(pageUuid, PageStatus.DEFAULT)
                        pageAdapter.notifyDataSetChanged()
                    }
                }
                resetSelection()
                return true
            }
            R.id.action_empty_trash -> {
                val mainActivity = activity as MainActivity
                // The activity runs the request and is handed emptyTrashListener to call back.
                mainActivity.requestEmptyTrash(emptyTrashListener)

                return true
            }
        }
        return false
    }
    override fun updateMenu(menu: Menu) {
        menu.findItem(R.id.action_untrash)?.run {
            setIcon(
                    if(getSelectedIndex() >= 0) {
                        R.drawable.ic_untrash
                    } else {
                        R.drawable.ic_untrash_disabled
                    }
            )
        }
        menu.findItem(R.id.action_empty_trash)?.run {
            setIcon(
                    if(getPageManager().countPages(PageStatus.TRASHED) > 0) {
                        R.drawable.ic_empty_trash
                    } else {
                        R.drawable.ic_empty_trash_disabled
                    }
            )
        }
    }
    fun resetSelection() {
        pageAdapter.run {
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }
    private val emptyTrashListener = EmptyTrashcanCallback(this)

    /** The accessors the empty-trash dialog and TrashPageClickListener reach the fragment through. */
    companion object {
        // Static so Java callers can reach them; recyclerViewOf throws if used before onCreateView
        // has set the lateinit grid.
        @JvmStatic fun pageManagerOf(f: TrashcanFragment): PageManager = f.getPageManager()
        @JvmStatic fun recyclerViewOf(f: TrashcanFragment): RecyclerView = f.recyclerView
    }
}
