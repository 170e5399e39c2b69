package app.action.stroke

import app.geometry.BaseShape
import app.geometry.GroupableStroke
import app.stroke.edit.StrokeEditType
import org.json.JSONArray
import org.json.JSONObject

/**
 * UndoAddGroupCoroutine.
 * グループ追加を取り消す（グループを削除）
 * @param action the add group action
 */
class UndoAddGroupCoroutine(
    private val action : AddGroupAction
) {
    /**
     * Invoke Suspend.
     */
    suspend fun invokeSuspend() {
        // The add action's page, databases and strokes are carried into a PageStrokeBatchAction,
        // whose fields fill the record below.
        val act = PageStrokeBatchAction(
            pageUuid = action.pageUuid,
            cmdDatabase = action.cmdDatabase,
            appParams = action.appParams,
            db = action.db,
            strokeObjects = action.strokeObjects
        )

        val db = act.cmdDatabase
        // The undo is logged as a new DELETE_GROUP record, and the ADD_GROUP record is left in
        // place. Its uuid comes from GroupableStroke.groupUuid().
        db.addRecord(
            db.createRecord(
                act.pageUuid,
                System.currentTimeMillis(),
                StrokeEditType.DELETE_GROUP,
                params = JSONObject()
                    .put("uuid", GroupableStroke.groupUuid())
                    .let{ jsonObject ->
                        val strokes = act.strokeObjects
                        // Same strokeUuids layout as in AddGroupCoroutine, so both records name
                        // the strokes the same way.
                        val uuids = strokes.map { (it as BaseShape).uuid }
                        val jsonArray = JSONArray()
                        for(uuid in uuids){ jsonArray.put(uuid) }
                        val params = jsonObject.put("strokeUuids", jsonArray)
                        params.toString() //ここはJSONObjectのparams
                    }
            )
        )
    }
}
