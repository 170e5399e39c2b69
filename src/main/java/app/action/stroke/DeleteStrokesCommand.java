/*
 * Records a stroke deletion. deleteStrokes takes the uuid of each stroke in a StrokesBatch in
 * iteration order and serializes them under "uuids" via buildUuidsParams. It then adds a
 * DELETE_STROKES record for the batch's page, stamped with the current wall-clock millis.
 */
package app.action.stroke;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.stroke.edit.CommandDatabase;
import app.stroke.edit.StrokeEditType;
import app.text.Strings;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeleteStrokesCommand {
    public static final String buildUuidsParams(List<String> uuids) {
        JSONObject params = new JSONObject();
        JSONArray array = new JSONArray();
        Iterator<String> iterator = uuids.iterator();
        while (iterator.hasNext()) {
            String uuid = iterator.next();
            array.put(uuid);
        }
        // The array holds every uuid in order, duplicates included; an empty list leaves it empty.
        return Strings.putJsonAndReturn(params, "uuids", array, "params.toString()");
    }

    public static final void deleteStrokes(StrokesBatch action) {
        CommandDatabase cmdDatabase =action.cmdDatabase;
        String pageUuid = action.pageUuid;
        long time = System.currentTimeMillis();
        StrokeEditType type = StrokeEditType.DELETE_STROKES;
        Iterable strokeObjects = action.strokeObjects;
        ArrayList uuidList =
                new ArrayList(CollectionsKt.collectionSizeOrDefault(strokeObjects, 10));
        Iterator iterator = strokeObjects.iterator();
        while (iterator.hasNext()) {
            PageShape strokeObject = (PageShape)iterator.next();
            // Each element must be a BaseShape for this cast to succeed.
            String uuid = ((BaseShape) strokeObject).uuid;
            uuidList.add(uuid);
        }
        List<String> uuids = (List)uuidList;
        String params = buildUuidsParams(uuids);
        cmdDatabase.addRecord(cmdDatabase.createRecord(pageUuid, time, type, params));
    }

}
