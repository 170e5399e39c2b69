/*
 * Clears the active flag on every page that the repository's DAO reports as active, as a suspend
 * function of a coroutine scope.
 */
package app.mivinix.db

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearActivePageMarkerLambda(private val manager: PageRepository, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
        launch(Dispatchers.Default) {
            // Each page is changed and saved on its own. With no active pages, nothing is written.
            // The join means callers resume only after every save has returned.
            manager.pageDao.getActivePages().forEach {
                it.active = false
                manager.pageDao.save(it)
            }
        }.join()
    }
}
