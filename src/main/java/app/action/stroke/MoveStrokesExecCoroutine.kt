package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Undo calls this same codec with startPoint and stopPoint swapped.
 */
internal fun execMoveStrokes(action: MoveStrokesAction) {
    MoveStrokesCodec.execute(action)
}

/**
 * The launch block Java builds as new MoveStrokesExecCoroutine(action, null): it runs execMoveStrokes on the coroutine's thread.
 */
class MoveStrokesExecCoroutine(private val action: MoveStrokesAction, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = execMoveStrokes(action)
}
