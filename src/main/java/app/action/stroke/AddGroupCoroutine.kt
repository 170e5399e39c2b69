/*
 * Records a user's add-group action in the command database as a stroke edit log entry. invoke
 * runs invokeSuspend as the coroutine body with the continuation that launch supplies.
 * invokeSuspend builds one record for the action's page and adds it. The record holds the current
 * time, the ADD_GROUP type and a JSON params string with the action uuid and the uuids of the
 * group's strokes.
 */
package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.action.stroke.PageStrokeAction as AddGroupAction

import app.geometry.BaseShape
import app.stroke.edit.StrokeEditType
import org.json.JSONArray
import org.json.JSONObject

/**
 * AddGroupCoroutine.
 * @param action the action
 */
class AddGroupCoroutine(
    private val action : AddGroupAction
) : (CoroutineScope, Continuation<*>) -> Any? {
    /** The form Java launches it in: new AddGroupCoroutine(action, null). */
    constructor(action: AddGroupAction, completion: Continuation<*>?) : this(action)

    // Runs invokeSuspend as the body of the coroutine that launch starts with this block.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        ::invokeSuspend.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)


    suspend fun invokeSuspend() {
        val db = action.cmdDatabase
        //グループ追加 StrokeEditLog
        //これは利用者側のアクションを記録しておく
        db.addRecord(
            db.createRecord(
                action.pageUuid,
                System.currentTimeMillis(),
                StrokeEditType.ADD_GROUP,
                params = JSONObject()
                    .put("uuid",action.actionUuid)
                    .let{ jsonObject ->
                        val strokes = action.strokeObjects
                        // Every stroke object is cast to BaseShape, so any other type throws
                        // ClassCastException and no record is added.
                        val uuids = strokes.map { (it as BaseShape).uuid }
                        val jsonArray = JSONArray()
                        for(uuid in uuids){ jsonArray.put(uuid) }
                        val params = jsonObject.put("strokeUuids", jsonArray)
                        // The stored params is the JSON text, e.g.
                        // {"uuid":"g1","strokeUuids":["s1","s2"]}; with no strokes the array is
                        // empty.
                        params.toString() //ここはJSONObjectのparams
                    }
            )
        )
    }
}
