package app.action.stroke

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
) {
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
