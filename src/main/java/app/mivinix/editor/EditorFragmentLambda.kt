/*
 * Each call looks up whatever fragment sits in the activity's editor_fragment slot and casts it to
 * EditorFragment.
 */
package app.mivinix.editor

import com.galvivel.app.mivinix.EditorFragment
import com.galvivel.app.mivinix.MainActivity
import com.galvivel.app.mivinix.R

internal class EditorFragmentLambda(private val activity : MainActivity) : Function0<EditorFragment> {
    override fun invoke() : EditorFragment {
        return activity.supportFragmentManager.findFragmentById(R.id.editor_fragment) as EditorFragment
    }
}
