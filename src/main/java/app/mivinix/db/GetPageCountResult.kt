/*
 * Counts the pages whose status code matches the parent's page type, using the parent's
 * repository.
 */
package app.mivinix.db

internal class GetPageCountResult(private val parent: PageCountCoroutine) {
    suspend fun invoke(): Int {
        return parent.pageManager.pageDao.countPagesByStatus(parent.pageType.code)
    }
}
