package app.action.stroke

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.action.stroke.PageStrokeAction as AddGroupAction
import app.action.stroke.newPageStrokeBatchAction as PageStrokeBatchAction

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
) : (CoroutineScope, Continuation<*>) -> Any? {
    /** The form Java launches it in: new UndoAddGroupCoroutine(action, null). */
    constructor(action: AddGroupAction, completion: Continuation<*>?) : this(action)

    // Runs invokeSuspend as the body of the coroutine that launch starts with this block.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        ::invokeSuspend.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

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

/**
 * PageStrokeBatchAction's constructor under parameter names, which Kotlin takes only for its own
 * functions; the call above reaches it through the import alias.
 */
internal fun newPageStrokeBatchAction(
    pageUuid: String,
    cmdDatabase: app.stroke.edit.CommandDatabase,
    appParams: app.stroke.filter.AppParams,
    db: app.stroke.filter.StrokeSource,
    strokeObjects: List<app.geometry.PageShape>
) = app.action.stroke.PageStrokeBatchAction(pageUuid, cmdDatabase, appParams, db, strokeObjects)
