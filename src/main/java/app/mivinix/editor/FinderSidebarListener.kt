/*
 * Handles sidebar clicks in the page finder: a trashcan click asks MainActivity to show the
 * trashcan, and primary clicks are ignored.
 */
package app.mivinix.editor

import app.sidebar.SidebarClickListener
import com.galvivel.app.mivinix.MainActivity

class FinderSidebarListener(private val fragment: PageFinderFragment):
        SidebarClickListener {
    override fun onPrimaryClick() {
        // noop
    }

    override fun onTrashcanClick() {
        (fragment.activity as MainActivity).showTrashcan()
    }
}
