/*
 * Reads the uuid of the page at the adapter's position from a cursor over DEFAULT pages for the
 * primary panel, or TRASHED pages otherwise, and closes the cursor before returning.
 */
package app.finder

import app.db.item.PageStatus
import app.finder.PageAdapter.Companion.emptyUuid
import app.sidebar.SidebarPanel

internal class PageUuidResultCoroutine(val parent: PageUuidCoroutine) {

    suspend
    operator fun invoke(): String {
        var cursor = if (parent.adapter.finderType == SidebarPanel.PRIMARY) {
            parent.adapter.pageManager.pageDao.getPagesByStatusCursor(PageStatus.DEFAULT.code)
        } else {
            parent.adapter.pageManager.pageDao.getPagesByStatusCursor(PageStatus.TRASHED.code)
        }
        var uuid: String? = null
        val size = cursor.count
        if (size > 0) {
            // An empty cursor or an out-of-range position leaves uuid null, which becomes
            // emptyUuid below; for example, position 5 with 3 rows.
            if (parent.position < size) {
                cursor.moveToPosition(parent.position)
                val uuidIndex = cursor.getColumnIndex("uuid")
                if (uuidIndex >= 0) {
                    uuid = cursor.getString(uuidIndex)
                } else {
                    uuid = emptyUuid
                }
            }
        }
        cursor.close()

        if (uuid == null) {
            uuid = emptyUuid
        }

        return uuid
    }
}
