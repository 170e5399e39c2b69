package app.mivinix.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.setActivePageCoroutine(manager: PageRepository, pageId: String) {
    // Runs on GlobalScope, so cancelling the caller doesn't stop the write.
    GlobalScope.async {
        manager.setActivePage(pageId)
    }.await()
}
