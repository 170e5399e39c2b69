/*
 * Deletes stored commands for each page UUID in turn, one transaction per UUID, and suspends the
 * caller until all deletions finish.
 */
package app.mivinix.db

import app.db.item.CommandDaoImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoveCmdsInPagesTask(private val database: CommandRepositoryImpl, private val pageUuids: List<String>, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is unused; the work runs on GlobalScope.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val job = GlobalScope.launch {
            for (pageUuid in pageUuids) {
                // Runs the DAO's shared delete statement inside its own transaction
                val dao = database.commandDao as CommandDaoImpl
                // Acquired here and released in finally, so an exception during the delete still
                // returns the statement for reuse.
                val statement: android.arch.persistence.db.SupportSQLiteStatement = dao.deleteStatement.acquire()
                // The transaction begins before binding, so each UUID's delete commits or rolls
                // back on its own.
                dao.db.beginTransaction()
                try {
                    if (pageUuid == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindString(1, pageUuid)
                    }
                    statement.executeUpdateDelete()
                    // Without this mark, endTransaction rolls the delete back.
                    dao.db.setTransactionSuccessful()
                } finally {
                    dao.db.endTransaction()
                    dao.deleteStatement.release(statement)
                }
            }
        }

        // Suspends invoke until every entry in pageUuids has been processed.
        job.join()
    }
}
