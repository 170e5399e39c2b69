package app.mivinix.db

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangePageStatusLambda(private val manager: PageRepository, private val pageId: String) {
    suspend fun CoroutineScope.invoke() {
        // Runs the status change on Dispatchers.Default and suspends until it finishes.
        launch(Dispatchers.Default) {
            ChangeTrashedStatusInner(manager, pageId)
        }.join()
    }
}
