package app.mivinix.db

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class LatestCmdDateTask(private val database: CommandRepositoryImpl, private val cmdDate: String, private val latestDate: Ref.LongRef) {
    suspend fun invoke() {
        val op = GlobalScope.async { database.getCommandDao().getLatestCmdCdate(cmdDate) }
        // Awaiting here means latestDate is set before invoke returns.
        latestDate.element = op.await()
    }
}
