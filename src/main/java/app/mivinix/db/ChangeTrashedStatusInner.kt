/*
 * Marks the page found by task.pageId as trashed and inactive, then saves it; a missing page
 * leaves nothing changed.
 */
package app.mivinix.db

import app.db.item.PageStatus

class ChangeTrashedStatusInner(private val task: ChangePageStatusLambda) {
    suspend fun invoke() {
        val entity = task.manager.getPageDao().getPageByUuid(task.pageId)
        if(entity != null) {
            entity.status = PageStatus.TRASHED.code
            entity.active = false
            task.manager.getPageDao().save(entity)
        }
    }
}
