package app.mivinix.db

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx runBlocking for the repositories' Java callers (class app.mivinix.db.BuildersKt), without
 * its checked InterruptedException.
 */
fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.runBlocking(context, block)
