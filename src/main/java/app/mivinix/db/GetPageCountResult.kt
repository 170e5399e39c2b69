package app.mivinix.db

import app.db.item.PageDaoImpl

internal class GetPageCountResult(private val parent: PageCountCoroutine) {
    suspend fun invoke(): Int {
        // Counts only pages whose status code equals the parent's pageType code.
        return (parent.pageManager.pageDao as PageDaoImpl).countPagesByStatus(parent.pageType.code)
    }
}
