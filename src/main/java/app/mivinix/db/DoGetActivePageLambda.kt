/*
 * Looks up the active page on the Default dispatcher and stores it in a shared reference that the
 * caller reads once this returns.
 */
package app.mivinix.db

import app.db.item.PageEntity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DoGetActivePageLambda(private val manager: PageRepository, private val resultRef: Ref.ObjectRef<PageEntity?>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
        val pageItem = async(Dispatchers.Default) {
            manager.pageDao.getActivePage()
        }

        // The reference is typed PageEntity?, so callers must handle a null page.
        resultRef.element = pageItem.await()
    }
}
