package app.mivinix.db

import app.db.item.PageStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangePageStatusTask(private val manager: PageRepository, private val pageId: String, private val status: PageStatus) {

    suspend fun invoke() {
        val pageRemove = GlobalScope.launch {
            val entity = manager.getPageDao().getPageByUuid(pageId)
            // An unknown pageId is ignored and nothing is saved.
            if(entity != null) {
                entity.status = status.code
                manager.getPageDao().save(entity)
            }
        }

        // Join makes invoke return only after the lookup and any save finish.
        pageRemove.join()
    }
}
