/*
 * Looks up one page by its uuid through the page DAO on a GlobalScope async job. The match, or
 * null, is stored in a shared reference cell for the caller.
 */
package app.mivinix.db

import app.db.item.PageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class GetPage(
    private val manager: PageRepository,
    private val pageId: String,
    private val result: Ref.ObjectRef<PageItem?>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val deferred: kotlinx.coroutines.Deferred<PageItem?> =
            GlobalScope.async { manager.pageDao.getPageByUuid(pageId) }
        // This suspends until the lookup completes.
        result.element = deferred.await()
    }
}
