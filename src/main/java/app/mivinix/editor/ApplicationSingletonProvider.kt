package app.mivinix.editor

import com.galvivel.app.mivinix.MainActivity
import com.galvivel.lib.mivinix.MyApplication
import app.stroke.filter.AppParams

/**
 * Reads appParams from the application on every call. The application must be a MyApplication.
 */
class ApplicationSingletonProvider(
    private val activity: MainActivity
) : () -> AppParams {
    override fun invoke(): AppParams =
        (activity.application as MyApplication).appParams
}
