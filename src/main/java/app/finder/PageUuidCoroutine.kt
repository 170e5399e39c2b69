/*
 * Runs the uuid lookup for one adapter position in GlobalScope and writes the awaited result into
 * the holder that getPageUuid returns.
 */
package app.finder

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class PageUuidCoroutine(val adapter: PageAdapter, val position: Int, val result: Ref.ObjectRef<String>) {

    suspend
    operator fun invoke(scope: CoroutineScope) {
        val deferred = GlobalScope.async {
            PageUuidResultCoroutine(this@PageUuidCoroutine).invoke()
        }

        result.element = deferred.await()
    }
}
