/*
 * Turns a newly added stroke into a stored edit record. addStroke reads the stroke from an
 * AddStrokeAction and converts a copy of its points to screen coordinates with the canvas
 * viewport. It then serializes uuid, points, color and group id to JSON through
 * buildAddStrokeParams and stores an ADD_STROKE record for the action's page, stamped with the
 * current wall-clock millis.
 */
package app.action.stroke;

import app.canvas.CanvasController;
import app.geometry.BaseShape;
import app.geometry.GroupableStroke;
import app.geometry.PageShape;
import app.geometry2.ScreenTransform;
import app.stroke.edit.CommandDatabase;
import app.stroke.edit.StrokeEditType;
import app.stroke.filter.AppParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionCommands {
    /**
     * Copies the flat float array into "pts" in order, so an empty array yields an empty JSON
     * array. A null groupUuid leaves no "groupUuid" key, since org.json put() removes a key given
     * null.
     */
    public static final String buildAddStrokeParams(String uuid, float [] pointList,
                                                    int color, String groupUuid) {
        JSONObject params = new JSONObject();
        try {
            params.put("uuid", uuid);
            JSONArray array = new JSONArray();
            int count = pointList.length;

            for(int index = 0; index < count; ++index) {
                float point = pointList[index];
                array.put(Float.valueOf(point));
            }

            params.put("pts", array);
            params.put("color", color);
            params.put("groupUuid", groupUuid);
            return params.toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public static final void addStroke(AddStrokeAction action) {
        CommandDatabase cmdDatabase = action.cmdDatabase;
        AppParams appParams = action.appParams;
        long time = System.currentTimeMillis();
        StrokeEditType editType = StrokeEditType.ADD_STROKE;
        // Cloned so the screen conversion changes only this copy, not the array the shape
        // returned.
        float[] points = ((BaseShape) action.strokeObject).getTransformedPoints().clone();
        // appParams must be a CanvasController, or this cast throws ClassCastException.
        CanvasController cc = (CanvasController)appParams;
        ScreenTransform.toScreenCoordinates(points, cc.viewport);
        PageShape strokeObject = action.strokeObject;
        BaseShape shape = (BaseShape) strokeObject;
        String params = buildAddStrokeParams(shape.uuid,
                points, shape.color, ((GroupableStroke) strokeObject).groupUuid);
        cmdDatabase.addRecord(cmdDatabase.createRecord(action.pageUuid, time,
                editType, params));
    }

}
