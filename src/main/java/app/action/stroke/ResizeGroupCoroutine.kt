package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.action.stroke.ResizeStrokesAction as ResizeGroupAction

import app.geometry.BaseShape
import app.stroke.edit.StrokeEditType
import org.json.JSONArray
import org.json.JSONObject

/**
 * ResizeGroupCoroutine.
 * @param action the action
 */
class ResizeGroupCoroutine(
    private val action : ResizeGroupAction
) : (CoroutineScope, Continuation<*>) -> Any? {
    /** The form Java launches it in: new ResizeGroupCoroutine(action, null). */
    constructor(action: ResizeGroupAction, completion: Continuation<*>?) : this(action)

    // Runs invokeSuspend as the body of the coroutine that launch starts with this block.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        ::invokeSuspend.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    /**
     * Invoke Suspend.
     */
    suspend fun invokeSuspend() {
        val db = action.cmdDatabase
        //グループのリサイズ StrokeEditLog
        //これは利用者側のアクションを記録しておく
        val scaleX = action.scaleX
        val scaleY = action.scaleY

        // Logs the resize as a user action. The params JSON holds strokeUuids, scaleX and scaleY,
        // and the time comes from the wall clock.
        db.addRecord(
            db.createRecord(
                action.pageUuid,
                System.currentTimeMillis(),
                StrokeEditType.RESIZE_GROUP,
                params = JSONObject()
                    .apply {
                        val strokes = action.strokeObjectList
                        // Every stroke must be a BaseShape, or the cast throws ClassCastException.
                        val uuids = strokes.map { (it as BaseShape).uuid }
                        val jsonArray = JSONArray()
                        for(uuid in uuids){ jsonArray.put(uuid) }
                        this.put("strokeUuids", jsonArray)
                        this.put("scaleX", scaleX)
                        this.put("scaleY", scaleY)

                    }.toString(), //ここはJSONObjectのparams
            )
        )
    }
}

/**
 * createRecord with its data argument named params, as the group coroutines above pass it; Kotlin
 * takes no named arguments for the Java member itself.
 */
internal fun app.stroke.edit.CommandDatabase.createRecord(uuid: String, time: Long, type: StrokeEditType, params: String) =
    createRecord(uuid, time, type, params as String?)
