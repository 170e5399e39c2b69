package app.mivinix.db

import app.db.item.PageDaoImpl
import app.db.item.PageEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

internal class DoGetDefaultPage(
    private val manager: PageRepository,
    private val result: Ref.ObjectRef<PageEntity?>
) {
    suspend fun invoke() {
        val async: kotlinx.coroutines.Deferred<PageEntity?> =
            GlobalScope.async { (manager.pageDao as PageDaoImpl).getDefaultPage() }
        // invoke suspends until the lookup finishes, so result is set, possibly to null, when it
        // returns.
        result.element = async.await()
    }
}
