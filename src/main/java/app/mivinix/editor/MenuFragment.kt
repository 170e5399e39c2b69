/*
 * Base fragment that owns an options menu, with items that subclasses update from the page
 * adapter's selection. onCreate opts into the options menu. onCreateOptionsMenu inflates
 * menuResId, keeps the Menu, calls refreshMenu and sets up the action bar with a square home
 * indicator. refreshMenu calls updateMenu only once a menu exists, so earlier calls do nothing.
 */
package app.mivinix.editor

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Menu
import android.view.MenuInflater
import app.finder.PageAdapter
import app.shape.SquareOutlineDrawable
import com.galvivel.app.mivinix.MainActivity

abstract class MenuFragment : Fragment() {
    private var menu: Menu? = null

    /**
     * Read on the first access to densityDpi and cached after that; it needs resources to be
     * reachable at that point.
     */
    private val densityDpiDelegate = lazy { resources.displayMetrics.densityDpi }

    override fun onCreateOptionsMenu(m: Menu, inflater: MenuInflater) {
        m.clear()
        inflater.inflate(menuResId, m)
        this.menu = m
        refreshMenu()

        // Without a support action bar the menu still works; only the bar setup is skipped.
        val actionBar = (activity as MainActivity).supportActionBar ?: return
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(true)
        actionBar.setHomeAsUpIndicator(SquareOutlineDrawable())
    }

    protected fun getSelectedIndex(): Int {
        return pageAdapter.selectedPosition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    abstract protected val menuResId: Int
    abstract val pageAdapter: PageAdapter
    internal val densityDpi: Int get() = densityDpiDelegate.value
    protected fun refreshMenu() {
        this.menu ?.let { updateMenu(it) }
    }
    abstract protected fun updateMenu(m :Menu)
}
