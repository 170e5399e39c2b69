/*
 * Fetches a date through latestCmdCdateCoroutine on GlobalScope and stores it in the caller's
 * shared Ref.LongRef.
 */
package app.mivinix.db

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class LatestCmdDateTask(val database: CommandRepositoryImpl, val pageUuid: String, private val latestDate: Ref.LongRef, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val op = GlobalScope.async { latestCmdCdateCoroutine(this@LatestCmdDateTask) }
        // Written only after await returns, so callers must read element once invoke completes.
        latestDate.element = op.await()
    }
}
