/*
 * Rebuilds the shape list of a TransformStrokesAction from its stored uuids. It looks each uuid up
 * in the source's stroke map and keeps uuid order. Missing strokes are skipped, and a repeated
 * uuid yields the same shape twice.
 */
package app.action.stroke;

import app.geometry.PageShape;
import app.stroke.filter.StrokeStore;
import app.stroke.filter.StrokeSource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrokeLookupForResize extends Lambda implements Function0 {
   public final TransformStrokesAction action;

   public StrokeLookupForResize(TransformStrokesAction action) {
      super(0);
      this.action = action;
   }

   @Override
   @SuppressWarnings("unchecked")
   public List<PageShape> invoke() {
      StrokeSource db = TransformStrokesAction.getDb(this.action);
      List<String> strokeObjectUuidList = TransformStrokesAction.getStrokeObjectUuids(this.action);
      ArrayList<PageShape> strokeObjectList = new ArrayList<>();

      // strokes no longer in the source are skipped
      for (String uuid : strokeObjectUuidList) {
         // Works only with a StrokeStore; other sources fail this cast.
         PageShape strokeObject = ((StrokeStore) db).strokes.get(uuid);
         // The result may be shorter than the uuid list, or empty.
         if (strokeObject != null) {
            strokeObjectList.add(strokeObject);
         }
      }

      // The list is new on each call and not shared with the action.
      return strokeObjectList;
   }
}
