/*
 * Runs a page status change inside a caller's coroutine scope by handing this object, with its
 * repository and page id, to ChangeTrashedStatusInner.
 */
package app.mivinix.db

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangePageStatusLambda(val manager: PageRepository, val pageId: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
        // The work runs on the Default dispatcher, and join keeps the caller suspended until it
        // completes.
        launch(Dispatchers.Default) {
            ChangeTrashedStatusInner(this@ChangePageStatusLambda).invoke()
        }.join()
    }
}
