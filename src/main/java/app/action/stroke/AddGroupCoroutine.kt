package app.action.stroke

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
) {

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
                        // Params become {"uuid": actionUuid, "strokeUuids": [...]} in stroke
                        // order. Every stroke must be a BaseShape, or the cast throws.
                        val uuids = strokes.map { (it as BaseShape).uuid }
                        val jsonArray = JSONArray()
                        for(uuid in uuids){ jsonArray.put(uuid) }
                        // JSONObject.put returns the same object, so params is jsonObject itself.
                        val params = jsonObject.put("strokeUuids", jsonArray)
                        params.toString() //ここはJSONObjectのparams
                    }
            )
        )
    }
}
