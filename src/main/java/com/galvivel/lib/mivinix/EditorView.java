/*
 * A stroke-drawing view that holds the page controller, a pen in the theme's primary blue
 * configured with the display density, and three listener lists that the notify and fire methods
 * call in registration order. findStrokesAt turns a touch point into a square of the drag
 * threshold, maps it through the inverse of the canvas matrix and returns the visible strokes with
 * a point inside it. The static helpers take the view as a parameter and forward to its instance
 * methods or its path field. refreshCanvas goes through a single replaceable hook.
 */
package com.galvivel.lib.mivinix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.canvas.CanvasState;
import app.canvas.EmptyRefreshAction;
import app.canvas.PageProvider;
import app.canvas.SelectionConstants;
import app.canvas.StrokeCommandAdapter;
import app.canvas.StrokeEditor;
import app.canvas.EditorAdapter;
import app.input.event.StrokeDeleteEvent;
import app.input.event.StrokeStopEvent;
import app.geometry.GroupableStroke;
import app.geometry.PageShape;
import app.geometry.BaseShape;
import app.theme.ThemeColors;
import app.stroke.PenConfig;
import app.stroke.StrokeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EditorView extends StrokeView implements PageProvider, CanvasState {

   /**
    * Replaceable through setController; getPageUuid and the stroke lookup always read the current
    * one.
    */
   public StrokeEditor controller;
   public Function0<Unit> requestRefreshCanvasAll;

   public final int densityDpi;
   public final Path path;
   /**
    * Scratch matrix used by findStrokesAt; its values are overwritten on each call.
    */
   public final Matrix matrix;
   /**
    * The listener lists only grow here; adding to a list while it is being notified makes its
    * iterator throw ConcurrentModificationException.
    */
   public final ArrayList<Function0<Unit>> refreshListeners;
   public final ArrayList<Function1<StrokeStopEvent, Unit>> strokeStopListeners;
   public final ArrayList<Function1<StrokeDeleteEvent, Unit>> strokesDeleteListeners;


   public EditorView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else if (attributeSet == null) {
         Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
         throw null;
      } else {
         Resources resources = context.getResources();
         Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
         this.densityDpi = resources.getDisplayMetrics().densityDpi;
         this.controller = new EditorAdapter();
         this.requestRefreshCanvasAll = EmptyRefreshAction.INSTANCE;
         this.path = new Path();
         // The pen and the StrokeCommandAdapter registered as a stroke listener get the same theme
         // color.
         this.setPenConfig(new PenConfig(ThemeColors.primaryBlueAlias, this.densityDpi, 0.0F, 4));
         this.addStrokeListener(new StrokeCommandAdapter(this, ThemeColors.primaryBlueAlias));
         this.matrix = new Matrix();
         this.refreshListeners = new ArrayList();
         this.strokeStopListeners = new ArrayList();
         this.strokesDeleteListeners = new ArrayList();
      }
   }

   @Override
   public String getPageUuid() {
      return this.getController().getPageUuid();
   }

   public void setController(StrokeEditor controller) {
      if (controller == null) {
         Intrinsics.checkNotNullParameter(controller, "<set-?>");
         throw null;
      } else {
         this.controller = controller;
      }
   }

   public StrokeEditor getController() {
      return this.controller;
   }

   public final Function0<Unit> getRequestRefreshCanvasAll() {
      return this.requestRefreshCanvasAll;
   }

   public final void setRequestRefreshCanvasAll(Function0<Unit> requestRefreshCanvasAll) {
      if (requestRefreshCanvasAll == null) {
         Intrinsics.checkNotNullParameter(requestRefreshCanvasAll, "<set-?>");
         throw null;
      } else {
         this.requestRefreshCanvasAll = requestRefreshCanvasAll;
      }
   }

   public final void addRefreshListener(Function0<Unit> listener) {
      if (listener == null) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         throw null;
      } else {
         this.refreshListeners.add(listener);
      }
   }

   public final void addStrokeStopListener(Function1<? super StrokeStopEvent, Unit> strokeStop) {
      if (strokeStop == null) {
         Intrinsics.checkNotNullParameter(strokeStop, "listener");
         throw null;
      } else {
         this.strokeStopListeners.add((Function1<StrokeStopEvent, Unit>) strokeStop);
      }
   }

   public final void addStrokesDeleteListener(Function1<? super StrokeDeleteEvent, Unit> listener) {
      if (listener == null) {
         Intrinsics.checkNotNullParameter(listener, "listener");
         throw null;
      } else {
         this.strokesDeleteListeners.add((Function1<StrokeDeleteEvent, Unit>) listener);
      }
   }

   // Visible strokes with at least one point inside a square of the drag threshold around (x, y),
   // mapped into canvas coordinates.
   public final List <PageShape> findStrokesAt(float x, float y) {
      List strokeList = new ArrayList();
      // Side length in pixels = drag threshold * densityDpi. If that comes to 40, the square spans
      // x-20..x+20 and y-20..y+20 before mapping.
      float specifiedPixels = SelectionConstants.getDragThreshold() * this.densityDpi;
      float halfSize = specifiedPixels * 0.5F;
      float[] area = new float[]{x - halfSize, y - halfSize, x + halfSize, y + halfSize};
      Matrix canvasMatrix = this.getGetCanvasMatrix().invoke();
      if (canvasMatrix == null) {
         Intrinsics.checkNotNullParameter(canvasMatrix, "matrix");
         throw null;
      }
      // The inverse is copied through a nine-value array into the scratch matrix. If the canvas
      // matrix cannot be inverted, invert returns false and leaves the new Matrix as identity, so
      // the square stays in view coordinates.
      float[] flatMatrix = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
      Matrix invertedMatrix = new Matrix();
      canvasMatrix.invert(invertedMatrix);
      invertedMatrix.getValues(flatMatrix);
      this.matrix.setValues(flatMatrix);
      // mapPoints maps both corners as (x, y) pairs: indices 0 and 1 are the top-left, and 2 and 3
      // the bottom-right.
      this.matrix.mapPoints(area);
      RectF rect = new RectF(area[0], area[1], area[2], area[3]);
      // Strokes come from the controller's provider at call time.
      Iterable strokeObjects = this.getController().getStrokeListProvider().invoke();
      ArrayList candidates = new ArrayList();

      for (Object strokeObject : strokeObjects) {
         // Hidden strokes are skipped before any point test.
         if(!((GroupableStroke)strokeObject).isHidden()) {
            candidates.add(strokeObject);
         }
      }

      for (Iterator it = candidates.iterator(); it.hasNext(); ) {
         PageShape stroke = (PageShape) it.next();
         float[] flattenPts = ((BaseShape) stroke).getFlattenPoints();
         // Flattened points are read as interleaved x, y pairs, so the index steps by 2: a 6-value
         // array tests indices 0, 2 and 4. For an empty array, last is below first and the check
         // below skips the stroke.
         IntProgression progression = RangesKt.step(RangesKt.until(0, flattenPts.length), 2);
         int index = progression.getFirst();
         int last = progression.getLast();
         int step = progression.getStep();

         if (step > 0 ? index <= last : index >= last) {
            while (true) {
               float pointX = flattenPts[index];
               float pointY = flattenPts[index + 1];
               // The first point inside the rectangle adds the stroke once and stops scanning that
               // stroke, so the result keeps the provider's order.
               if (rect.contains(pointX, pointY)) {
                  strokeList.add(stroke);
                  break;
               }

               if(index == last) {
                  break;
               }
               index += step;
            }
         }
      }

      return strokeList;
   }

   public final void notifyStrokeStop(PageShape stroke, Path strokePath) {
      // One event object is built and passed to every listener in the order the listeners were
      // added.
      StrokeStopEvent event = new StrokeStopEvent(stroke, strokePath);
      Iterator iterator = this.strokeStopListeners.iterator();

      while(iterator.hasNext()) {
         Function1 listener = (Function1)iterator.next();
         listener.invoke(event);
      }

   }

   public final void notifyStrokesDelete(List<? extends PageShape> strokes) {
      StrokeDeleteEvent event = new StrokeDeleteEvent(strokes);
      Iterator iterator = this.strokesDeleteListeners.iterator();

      while(iterator.hasNext()) {
         Function1 listener = (Function1)iterator.next();
         listener.invoke(event);
      }

   }

   public static final void fireRefreshRequests(EditorView view) {
      Iterator iterator = view.refreshListeners.iterator();

      while(iterator.hasNext()) {
         Function0 listener = (Function0)iterator.next();
         listener.invoke();
      }

   }

   public static final List findStrokesNear(EditorView view, float x, float y) {
      return view.findStrokesAt(x, y);
   }

   /**
    * Returns the Path instance held by the view itself, not a copy.
    */
   public static final Path getPath(EditorView view) {
      return view.path;
   }

   public static final void fireStrokeStop(EditorView view, PageShape stroke, Path strokePath) {
      view.notifyStrokeStop(stroke, strokePath);
   }

   /**
    * Goes to the strokes-delete listeners through notifyStrokesDelete.
    */
   public static final void notifyStrokesListeners(EditorView view, List strokes) {
      view.notifyStrokesDelete(strokes);
   }

   /** Asks for a full redraw of the page. */
   public final void refreshCanvas() {
      // Calls only the replaceable hook, which starts as EmptyRefreshAction.INSTANCE;
      // fireRefreshRequests fires the refreshListeners list separately.
      this.requestRefreshCanvasAll.invoke();
   }
}
