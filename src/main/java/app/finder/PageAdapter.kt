/*
 * Supplies a RecyclerView with page item views for either the primary or the trashed page list, as
 * chosen by finderType. The item count comes from pageManager. Each bind looks up the page uuid at
 * that position by blocking on a coroutine that reads a cursor. It then reuses or creates a
 * StrokeSession cached under that uuid and marks the item whose position equals selectedPosition.
 */
package app.finder

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.mivinix.db.CommandRepository
import app.mivinix.db.PageManager
import app.db.item.PageStatus
import app.sidebar.SidebarPanel
import com.galvivel.app.mivinix.R
import com.galvivel.app.mivinix.finder.PageItemView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

class PageAdapter(
        val finderType: SidebarPanel,
        val database: CommandRepository,
        val pageManager: PageManager,
        val densityDpi: Int,
        private val itemClickListener: View.OnClickListener
) : RecyclerView.Adapter<PageAdapter.PageViewHolder>() {

    /**
     * Sessions are keyed by page uuid; onBindViewHolder replaces entries but nothing here removes
     * them.
     */
    val cache = HashMap<String, StrokeSession>()

    /**
     * -1 matches no adapter position, so no item is shown as selected; changing it affects only
     * items bound afterwards.
     */
    @JvmField var selectedPosition: Int = -1

    class PageViewHolder(val pageItemView: PageItemView)
        : RecyclerView.ViewHolder(pageItemView)

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): PageViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val pageItemView = layoutInflater.inflate(
                R.layout.view_page_item, parent, false) as PageItemView
        /**
         * One listener is shared by every item, so it must work out which page was clicked from
         * the view it receives.
         */
        pageItemView.setOnClickListener(itemClickListener)
        return PageViewHolder(pageItemView)
    }

    override fun getItemCount(): Int = getPageCount()

    /**
     * A page keeps its session while it is unfinished; after resetItems the next bind starts a new
     * one, so the thumbnail is checked again against the page's latest command.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        val uuid = getPageUuid(position)
        // A finished or missing session is replaced and stored under the same uuid; positions that
        // all resolve to emptyUuid share one cache entry.
        val session = cache[uuid]?.takeUnless { it.finished }
                ?: StrokeSession(database, pageManager, this.densityDpi, uuid).also { cache[uuid] = it }
        holder.pageItemView.itemModel = session
        holder.pageItemView.itemSelected = position == selectedPosition
    }

    companion object {
        var emptyUuid = ""
    }

    fun getPageUuid(position: Int): String {
        // The holder starts at emptyUuid, so that value is returned if the lookup writes nothing
        // else.
        var uuid: Ref.ObjectRef<String> = Ref.ObjectRef()
        uuid.element = emptyUuid

        // runBlocking holds the calling thread, usually the UI thread during binding, until the
        // cursor query finishes.
        runBlocking {
            PageUuidCoroutine(this@PageAdapter, position, uuid).invoke(this)
        }

        return uuid.element
    }

    fun resetItems() {
        cache.values.forEach { it.isFinished = true }
    }

    fun getPageCount(): Int {
        // PRIMARY counts DEFAULT pages and any other panel counts TRASHED pages, matching the
        // cursor query in PageUuidResultCoroutine so positions line up with the count.
        var pageType = if (finderType == SidebarPanel.PRIMARY) PageStatus.DEFAULT else PageStatus.TRASHED
        return pageManager.countPages(pageType)
    }
}
