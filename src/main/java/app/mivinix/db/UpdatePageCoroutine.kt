/*
 * Saves one PageEntity through the repository's pageDao inside a GlobalScope async job, and
 * suspends the caller until that save has returned.
 */
package app.mivinix.db

import app.db.item.PageEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class UpdatePageCoroutine(private val manager: PageRepository, private val page: PageEntity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalScope.async {
            manager.pageDao.save(page)
        }.await()
    }
}
