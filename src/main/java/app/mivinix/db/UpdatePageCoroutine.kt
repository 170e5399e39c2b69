package app.mivinix.db

import app.db.item.PageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.updatePageCoroutine(manager: PageRepository, page: PageEntity) {
    // Suspends until save finishes; its exceptions are rethrown at await.
    GlobalScope.async {
        manager.pageDao.save(page)
    }.await()
}
