/*
 * Runs the latest-default-page query on a GlobalScope async job and writes the result into a
 * shared reference cell, which the caller reads once invoke returns.
 */
package app.mivinix.db

import app.db.item.PageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class DoGetDefaultPage(
    private val manager: PageRepository,
    private val result: Ref.ObjectRef<PageEntity?>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val deferred: kotlinx.coroutines.Deferred<PageEntity?> =
            GlobalScope.async { manager.pageDao.getLatestDefaultPage() }
        // This suspends until the query finishes, and any failure from the query is rethrown here.
        result.element = deferred.await()
    }
}
