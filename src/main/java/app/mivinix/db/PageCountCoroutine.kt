/*
 * Awaits the page count from GetPageCountResult in GlobalScope and stores it in the caller's
 * IntRef.
 */
package app.mivinix.db

import app.db.item.PageStatus
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class PageCountCoroutine(val pageManager: PageRepository, val pageType: PageStatus, val result: Ref.IntRef, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val deferred = GlobalScope.async {
            GetPageCountResult(this@PageCountCoroutine).invoke()
        }

        // A null count is stored as 0.
        result.element = deferred.await() ?: 0
    }
}
