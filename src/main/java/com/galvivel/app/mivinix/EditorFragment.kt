package com.galvivel.app.mivinix

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.mivinix.editor.StylusTypeCallback

/**
 * The static fragment of activity_main that carries the editor's options menu: the page finder (also
 * Up/Home), the pen chooser, PDF export and fullscreen. It acts only in editor mode.
 */
class EditorFragment : Fragment() {
    var pageUuidHandler: (String) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.editor, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val mainActivity = activity as MainActivity
        if (!mainActivity.isEditorMode()) return false
        when (item.itemId) {
            android.R.id.home, R.id.action_finder -> mainActivity.showFinder()
            R.id.action_pen_chooser -> mainActivity.showPenChooser(StylusTypeCallback(mainActivity))
            R.id.action_export_pdf -> mainActivity.runPageCommand()
            R.id.action_fullscreen -> mainActivity.setFullscreen(true)
            else -> return false
        }
        return true
    }
}
