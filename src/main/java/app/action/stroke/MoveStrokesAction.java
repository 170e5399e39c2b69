/*
 * Moves a group of shapes by the offset from a start point to a stop point. It builds a 3x3
 * row-major translation matrix from that offset, applies it to each shape in place, then launches
 * MoveStrokesExecCoroutine on the global scope. cancel applies the opposite offset and launches
 * MoveStrokesUndoCoroutine instead, so a start followed by a cancel leaves every shape where it
 * began. The store, source, parameters and page uuid are held for those coroutines and are not
 * read here.
 */
package app.action.stroke;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.stroke.edit.StrokeStore;
import app.stroke.filter.AppParams;
import app.stroke.filter.StrokeSource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.List;

public final class MoveStrokesAction extends FlagAction {
   public final StrokeStore cmdDatabase;
   public final StrokeSource db;
   public final float[] startPoint;
   public final float[] stopPoint;
   public final List<PageShape> strokeObjectList;
   public final AppParams appParams;
   public final String pageUuid;

   @Override
   public void start() {
      // Both point arrays must hold at least two values, x then y, or these reads throw
      // ArrayIndexOutOfBoundsException.
      float[] point = this.startPoint;
      float startX = point[0];
      float startY = point[1];
      point = this.stopPoint;
      float stopX = point[0];
      float stopY = point[1];
      // translation from the start point to the stop point
      float[] matrix = {1.0F, 0.0F, stopX - startX, 0.0F, 1.0F, stopY - startY, 0.0F, 0.0F, 1.0F};

      // The offset sits in slots 2 and 5, the translation column. For example, start (10,20) and
      // stop (15,18) give offsets 5 and -2, so each point moves right 5 and up 2.
      for (PageShape strokeObject : this.strokeObjectList) {
         ((BaseShape) strokeObject).transform(matrix);
      }

      // Shapes are already moved when this returns; the coroutine is not tied to any lifecycle,
      // and with an empty context it runs on the default dispatcher.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveStrokesExecCoroutine(this, null));
   }

   @Override
   public void cancel() {
      float[] point = this.startPoint;
      float startX = point[0];
      float startY = point[1];
      point = this.stopPoint;
      float stopX = point[0];
      float stopY = point[1];
      // translation back from the stop point to the start point
      float[] matrix = {1.0F, 0.0F, startX - stopX, 0.0F, 1.0F, startY - stopY, 0.0F, 0.0F, 1.0F};

      for (PageShape strokeObject : this.strokeObjectList) {
         ((BaseShape) strokeObject).transform(matrix);
      }

      // The in-place reversal happens before the undo coroutine is even scheduled, just as the
      // move does in start.
      BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveStrokesUndoCoroutine(this, null));
   }

   @Override
   public void execute() {
      // execute and start do the same work, so calling both moves the shapes twice.
      this.start();
   }

   @SuppressWarnings("unchecked")
   public MoveStrokesAction(String pageUuid, StrokeStore cmdDatabase, AppParams appParams, StrokeSource db, List<? extends PageShape> strokeObjectList, float[] startPoint, float[] stopPoint) {
      super();
      this.pageUuid = pageUuid;
      this.cmdDatabase = cmdDatabase;
      this.appParams = appParams;
      this.db = db;
      // The unchecked cast only widens the wildcard; the list is only read here, never added to.
      this.strokeObjectList = (List<PageShape>) strokeObjectList;
      this.startPoint = startPoint;
      this.stopPoint = stopPoint;
   }
}
