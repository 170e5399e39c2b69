package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Applies the add; undoAddStroke reverses it by deleting that stroke.
 */
internal fun execAddStroke(action: AddStrokeAction) {
    ActionCommands.addStroke(action)
}

/**
 * The launch block Java builds as new AddStrokeExecCoroutine(action, null): it runs execAddStroke on the coroutine's thread.
 */
class AddStrokeExecCoroutine(private val action: AddStrokeAction, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? = execAddStroke(action)
}
