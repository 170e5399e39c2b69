package app.action.stroke;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.stroke.filter.StrokeSource;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

/**
 * Replays a MOVE_STROKES record: moves the strokes named by uuid by stopPoint minus startPoint,
 * the same translation MoveStrokesAction applies live. A BaseAction, so it is never recorded.
 */
public final class TranslateStrokesAction extends BaseAction {
   public final StrokeSource db;
   public final List<String> strokeObjectUuidList;
   public final float[] startPoint;
   public final float[] stopPoint;
   /**
    * Resolved once, on the first execute(); uuids with no stroke in db are skipped.
    */
   public final Lazy strokeObjects = LazyKt.lazy(new StrokeLookupForMove(this));

   public TranslateStrokesAction(StrokeSource db, List<String> strokeObjectUuidList, float[] startPoint, float[] stopPoint) {
      this.db = db;
      this.strokeObjectUuidList = strokeObjectUuidList;
      this.startPoint = startPoint;
      this.stopPoint = stopPoint;
   }

   @Override
   public void start() {
   }

   @Override
   @SuppressWarnings("unchecked")
   public void execute() {
      float[] matrix = {1.0F, 0.0F, stopPoint[0] - startPoint[0], 0.0F, 1.0F, stopPoint[1] - startPoint[1], 0.0F, 0.0F, 1.0F};
      for (PageShape strokeObject : (List<PageShape>) strokeObjects.getValue()) {
         ((BaseShape) strokeObject).transform(matrix);
      }
   }

   @Override
   public void cancel() {
   }

   public static final StrokeSource getDb(TranslateStrokesAction action) {
      return action.db;
   }

   public static final List<String> getStrokeObjectUuidList(TranslateStrokesAction action) {
      return action.strokeObjectUuidList;
   }
}
