package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Page, databases and stroke list are passed unchanged, so the same strokes move back.
 */
internal fun undoMoveStrokes(action: MoveStrokesAction) {
    // Undo runs the same move with the start and stop points swapped.
    MoveStrokesCodec.execute(
        MoveStrokesAction(
            action.pageUuid,
            action.cmdDatabase,
            action.appParams,
            action.db,
            action.strokeObjectList,
            action.stopPoint,
            action.startPoint,
        )
    )
}

/**
 * The launch block Java builds as new MoveStrokesUndoCoroutine(action, null): it runs undoMoveStrokes on the coroutine's thread.
 */
class MoveStrokesUndoCoroutine(private val action: MoveStrokesAction, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = undoMoveStrokes(action)
}
