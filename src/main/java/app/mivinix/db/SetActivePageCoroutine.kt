/*
 * Runs SetActivePageMakerCoroutine, built from this object, as an async job in GlobalScope and
 * suspends until it has finished, so the caller resumes only afterwards.
 */
package app.mivinix.db

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal class SetActivePageCoroutine(val manager: PageRepository, val pageId: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalScope.async {
            SetActivePageMakerCoroutine(this@SetActivePageCoroutine)()
        }.await()
    }
}
