package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes every stroke in the batch; undoDeleteStrokes re-adds them afterwards.
 */
internal fun execDeleteStrokes(request: StrokesBatch) {
    DeleteStrokesCommand.deleteStrokes(request)
}

/**
 * The launch block Java builds as new DeleteStrokesExecCoroutine(action, null): it runs execDeleteStrokes on the coroutine's thread.
 */
class DeleteStrokesExecCoroutine(private val action: StrokesBatch, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = execDeleteStrokes(action)
}
