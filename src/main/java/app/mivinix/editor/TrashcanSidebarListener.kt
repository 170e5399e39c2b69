/*
 * Handles sidebar clicks in the trashcan view: a primary click asks MainActivity to show the
 * finder, and trashcan clicks are ignored.
 */
package app.mivinix.editor

import app.sidebar.SidebarClickListener
import com.galvivel.app.mivinix.MainActivity

class TrashcanSidebarListener(private val fragment: TrashcanFragment):
        SidebarClickListener {
    override fun onPrimaryClick() {
        (fragment.activity as MainActivity).showFinder()
    }

    override fun onTrashcanClick() {
        // noop
    }
}
