/*
 * Turns a move action into a stored MOVE_STROKES edit record for its page. The start and stop
 * points are packed into four floats, converted in place to screen coordinates through the canvas
 * viewport, and written with the shapes' uuids as JSON of the form {"pts":[...],"uuids":[...]}.
 * The record is stamped with the current wall-clock time, then created and added to the action's
 * store.
 */
package app.action.stroke;

import app.canvas.CanvasController;
import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.geometry2.ScreenTransform;
import app.stroke.edit.EditRecord;
import app.stroke.edit.StrokeEditType;
import app.stroke.edit.StrokeStore;
import app.stroke.filter.AppParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MoveStrokesCodec {
   /**
    * The output keeps the order of both inputs, and either list may be empty. Any checked
    * JSONException is rethrown unchanged, without a throws clause.
    */
   public static final String toParamsJson(float[] pts, List<String> uuids) {
      try {
         JSONObject params = new JSONObject();
         JSONArray ptsArray = new JSONArray();

         for (float pt : pts) {
            ptsArray.put(Float.valueOf(pt));
         }

         params.put("pts", ptsArray);
         JSONArray uuidArray = new JSONArray();
         Iterator<String> iterator = uuids.iterator();

         while (iterator.hasNext()) {
            uuidArray.put(iterator.next());
         }

         params.put("uuids", uuidArray);
         return params.toString();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void execute(MoveStrokesAction action) {
      StrokeStore cmdDatabase = action.cmdDatabase;
      AppParams appParams = action.appParams;
      List<PageShape> strokeObjectList = action.strokeObjectList;
      // The order is startX, startY, stopX, stopY. PageCommandTask.transformStrokes reads back
      // exactly four values in this order.
      float[] pts = new float[]{action.startPoint[0], action.startPoint[1], action.stopPoint[0], action.stopPoint[1]};
      // This only works when appParams is a CanvasController, or the cast throws
      // ClassCastException. On replay the points are converted back with fromScreenCoordinates.
      ScreenTransform.toScreenCoordinates(pts, ((CanvasController) appParams).viewport);
      long now = System.currentTimeMillis();
      StrokeEditType type = StrokeEditType.MOVE_STROKES;
      // The capacity is the list's size; the default of 10 applies only when the argument is not a
      // Collection.
      ArrayList<String> uuids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(strokeObjectList, 10));

      // The uuids follow the list order, and a repeated shape gives a repeated uuid.
      for (PageShape strokeObject : strokeObjectList) {
         uuids.add(((BaseShape) strokeObject).uuid);
      }

      String params = toParamsJson(pts, uuids);
      EditRecord rec = cmdDatabase.createRecord(action.pageUuid, now, type, params);
      cmdDatabase.addRecord(rec);
   }

   // rethrows checked JSON exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
