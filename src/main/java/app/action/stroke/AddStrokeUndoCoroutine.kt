package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reverses an add by deleting only that stroke, as a one-element batch.
 */
internal fun undoAddStroke(action: AddStrokeAction) {
    DeleteStrokesCommand.deleteStrokes(
        StrokesBatch(
            action.pageUuid,
            action.cmdDatabase,
            action.appParams,
            action.db,
            arrayListOf(action.strokeObject)
        )
    )
}

/**
 * The launch block Java builds as new AddStrokeUndoCoroutine(action, null): it runs undoAddStroke on the coroutine's thread.
 */
class AddStrokeUndoCoroutine(private val action: AddStrokeAction, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = undoAddStroke(action)
}
