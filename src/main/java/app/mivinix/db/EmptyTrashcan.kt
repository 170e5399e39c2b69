/*
 * Deletes every trashed page and returns their uuids. The ids are read first, then a prepared
 * delete statement runs inside a database transaction, all on a GlobalScope async job whose result
 * is stored in a shared reference cell.
 */
package app.mivinix.db

import app.db.item.PageDaoImpl
import app.db.item.PageStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class EmptyTrashcan(
    private val manager: PageRepository,
    private val result: Ref.ObjectRef<List<String?>?>,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val deferred: kotlinx.coroutines.Deferred<List<String?>?> =
            GlobalScope.async {
                // The ids are collected before the delete runs, because the rows no longer exist
                // afterwards.
                val ids = manager.pageDao.getPagesByStatus(PageStatus.TRASHED.code).map { it.uuid }
                // Delete the trashed pages inside a transaction
                val dao = manager.pageDao as PageDaoImpl
                val statement = dao.deleteTrashedStatement.acquire()
                // The transaction commits only if setTransactionSuccessful is reached, so a
                // failing delete is rolled back.
                dao.__db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    dao.__db.setTransactionSuccessful()
                } catch (e: Throwable) {
                    dao.__db.endTransaction()
                    dao.deleteTrashedStatement.release(statement)
                    throw e
                }
                dao.__db.endTransaction()
                dao.deleteTrashedStatement.release(statement)
                ids
            }
        result.element = deferred.await()
    }
}
