package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal fun undoDeleteStrokes(request: StrokesBatch) {
    // Re-adds each deleted stroke singly, in batch order; an empty batch adds nothing.
    for (strokeObject in request.strokeObjects) {
        ActionCommands.addStroke(
            AddStrokeAction(
                request.pageUuid,
                request.cmdDatabase,
                request.appParams,
                request.db,
                strokeObject
            )
        )
    }
}

/**
 * The launch block Java builds as new DeleteStrokesUndoCoroutine(action, null): it runs undoDeleteStrokes on the coroutine's thread.
 */
class DeleteStrokesUndoCoroutine(private val action: StrokesBatch, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = undoDeleteStrokes(action)
}
