/*
 * Creates and stores a new page, then hands the stored entity back through a shared reference. The
 * entity is built on the Default dispatcher and inserted inside a database transaction. The
 * caller's coroutine suspends until the insert finishes, after which resultRef.element holds the
 * page.
 */
package app.mivinix.db

import app.db.item.PageDaoImpl
import app.db.item.PageEntity
import app.db.item.PageItem
import app.db.item.PageStatus
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.UUID

class CreateNewPageAndGetPageLambda(private val manager: PageRepository, private val resultRef: Ref.ObjectRef<PageItem>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
        val pageItem = async(Dispatchers.Default) {
            // Each call gets a random UUID, so two new pages do not share an id.
            val id = UUID.randomUUID().toString()

            // One timestamp fills both time fields, so a new page starts with equal values in
            // them.
            val nowMs = System.currentTimeMillis()
            val page = PageEntity(
                id,
                "",
                false,
                false,
                PageStatus.DEFAULT.code,
                nowMs,
                nowMs,
                "{}",
            )
            // The cast throws ClassCastException if pageDao is any other implementation.
            val dao = manager.pageDao as PageDaoImpl
            // Insert the new page inside a database transaction
            dao.__db.beginTransaction()
            // The finally block always ends the transaction. If insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
            try {
                dao.__insertionAdapterOfPageEntity.insert(page)
                dao.__db.setTransactionSuccessful()
            } finally {
                dao.__db.endTransaction()
            }
            return@async page
        }

        // If the insert failed, await rethrows and resultRef is left unchanged.
        resultRef.element = pageItem.await()
    }
}
