/*
 * Sets a page's status code to the given PageStatus and saves it on GlobalScope while the caller
 * waits; an unknown page ID changes nothing.
 */
package app.mivinix.db

import app.db.item.PageStatus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdatePageStatusCoroutine(private val manager: PageRepository, private val pageId: String, private val status: PageStatus, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val job = GlobalScope.launch {
            val entity = manager.getPageDao().getPageByUuid(pageId)
            if(entity != null) {
                entity.status = status.code
                manager.getPageDao().save(entity)
            }
        }

        // Join makes invoke return only after the save completes or the lookup finds nothing.
        job.join()
    }
}
