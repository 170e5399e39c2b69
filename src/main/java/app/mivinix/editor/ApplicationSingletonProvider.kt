package app.mivinix.editor

import com.galvivel.app.mivinix.MainActivity
import com.galvivel.lib.mivinix.MyApplication
import app.stroke.filter.AppParams as AppParams2

/**
 * Reads appParams2 from the application on every call. The application must be a MyApplication.
 */
class ApplicationSingletonProvider(
    private val activity: MainActivity
) : () -> AppParams2 {
    override fun invoke(): AppParams2 =
        (activity.application as MyApplication).appParams
}
