/*
 * Hosts drag and drop of stroke groups on a page. A touch goes to the replaceable touch handler.
 * hitTest asks the group lookup hook for the group at a point, packs its strokes into ClipData,
 * builds a GroupDragShadow and starts a system drag. The constructor installs a DragDropListener
 * with one DropHandler as this view's drag listener; when a drag starts, hitTest records the group
 * on that listener and the start point on its handlers. The host supplies callbacks for selection
 * clearing, canvas refresh, the canvas matrix and events through public function fields, which
 * start with defaults and are replaced through setters that reject null.
 */
package com.galvivel.lib.mivinix;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.canvas.ClearSelectionLambda;
import app.canvas.ConstantFalseSupplier;
import app.canvas.DragDropListener;
import app.canvas.DropHandler;
import app.canvas.EditorAdapter;
import app.canvas.MatrixFactory;
import app.canvas.PageProvider;
import app.canvas.StrokeEditor;
import app.canvas.TmpOrPersistentGroupKind;
import app.canvas.TmpOrPersistentGroupObject;
import app.canvas.TransformFactory;
import app.canvas.ValidateDropLambda;
import app.canvas.ValidateGroupLambda;
import app.canvas.ValidateStrokeLambda;
import app.canvas.StrokeDrawUtils;
import app.stroke.drag.DragGroup;
import app.stroke.drag.GroupDragShadow;
import app.stroke.drag.StrokeExporter;
import app.input.event.DroppedStrokeEndEvent;
import app.input.event.StrokesMoveEvent;
import app.drawing.group.PersistentGroup;
import app.drawing.touch.DragAndDropTouchHandler;
import app.drawing.touch.DragAndDropView2;
import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.theme.ThemeColors;
import app.geometry2.PaintFactory;
import app.input.TouchHandler;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import unnamed.NoOpAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DragAndDropView extends View implements PageProvider, DragAndDropView2 {

   /**
    * The selection and refresh hooks start as the defaults set in the constructor and are replaced
    * through their setters, which throw on null.
    */
   public Function0<Unit> clearTmpGroupSelection;

   public Function1<? super DragGroup, Unit> clearTmpGroupSelectionAndCreateNewTmpGroupSelection;

   public Function0<Unit> clearTmpGroupOrPersistentGroupSelection;

   public Function0<Unit> requestRefreshCanvasAll;
   /**
    * Maps a point to the group under it; hitTest reads the result's kind, strokeObjectList and
    * persistentGroup.
    */
   public Function2<? super Float, ? super Float, TmpOrPersistentGroupObject> getTmpOrPersistentGroupObject;
   /**
    * Paint shared by every drag shadow; hitTest overwrites its stroke width on each call to follow
    * the current canvas scale.
    */
   public final Paint paint;
   public StrokeEditor controller;
   /**
    * Exposed through getBooleanValue; defaults to ConstantFalseSupplier.INSTANCE.
    */
   public Function0<Boolean> underStylusStrokingWithDelay;
   public TouchHandler touchEventHandler;
   /**
    * Created once in the constructor and installed as this view's drag listener; hitTest writes
    * draggingFromSelf and pendingDrop on it and walks its listeners.
    */
   public final DragDropListener dragListener;
   public Function1<? super DroppedStrokeEndEvent, Unit> droppedStrokeEndEventListener;
   public Function0<? extends Matrix> getCanvasMatrix;
   public Function1<? super StrokesMoveEvent, Unit> strokesMoveEndListener;
   public final int densityDpi;
   /**
    * Base shadow stroke width in pixels for this display, before hitTest applies the canvas scale.
    */
   public final float strokeWidth;

   public DragAndDropView(Context context, AttributeSet attributeSet) {
      super(context, attributeSet);
      // Both arguments are required; a null one makes the Kotlin intrinsic throw before any field
      // is set.
      if (context == null) {
         Intrinsics.checkNotNullParameter(context, "context");
         throw null;
      } else if (attributeSet == null) {
         Intrinsics.checkNotNullParameter(attributeSet, "aset");
         throw null;
      } else {
         // Density is read first because both the paint and strokeWidth below are derived from it.
         Resources resources = context.getResources();
         Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
         this.densityDpi = resources.getDisplayMetrics().densityDpi;
         Paint defaultPaint = PaintFactory.createDefaultPaint(ThemeColors.accentOrangeAliasTwo, PaintFactory.STROKE_WIDTH_PER_DPI, this.densityDpi);
         Intrinsics.checkExpressionValueIsNotNull(defaultPaint, "PaintFactory2.createDefa\u2026STROKE_COLOR, densityDpi)");
         this.paint = defaultPaint;
         // The listener must exist before its onDragEnd is assigned and before setOnDragListener
         // registers it below.
         this.dragListener = new DragDropListener(this);
         this.controller = new EditorAdapter();
         this.underStylusStrokingWithDelay = ConstantFalseSupplier.INSTANCE;
         this.touchEventHandler = new DragAndDropTouchHandler(this);
         this.dragListener.onDragEnd = new ClearSelectionLambda(this);
         this.setOnDragListener(this.dragListener);
         // The constructor registers exactly this one DropHandler; hitTest later stores the drag
         // start point on every handler in the list.
         this.dragListener.listeners.add(new DropHandler(this, context));
         this.droppedStrokeEndEventListener = ValidateGroupLambda.INSTANCE;
         this.getCanvasMatrix = MatrixFactory.INSTANCE;
         this.strokesMoveEndListener = ValidateStrokeLambda.INSTANCE;
         this.clearTmpGroupSelection = NoOpAction.one;
         this.clearTmpGroupSelectionAndCreateNewTmpGroupSelection = ValidateDropLambda.INSTANCE;
         this.clearTmpGroupOrPersistentGroupSelection = NoOpAction.zero;
         this.requestRefreshCanvasAll = NoOpAction.two;
         this.getTmpOrPersistentGroupObject = TransformFactory.INSTANCE;
         // strokeWidth = densityDpi * STROKE_WIDTH_PER_DPI, so at 320 dpi it is 320 times that
         // constant; the same two values were passed to createDefaultPaint above.
         this.strokeWidth = this.densityDpi * PaintFactory.STROKE_WIDTH_PER_DPI;
      }
   }

   /**
    * Static entry point for callers that hold the view. It wraps the list in one
    * DroppedStrokeEndEvent and passes it to whichever listener is current at call time.
    */
   public static final void notifyDroppedStrokeEnd(DragAndDropView view, List strokes) {
      view.droppedStrokeEndEventListener.invoke(new DroppedStrokeEndEvent(strokes));
   }

   @Override
   public boolean performClick() {
      // super.performClick runs the click listener and sends the accessibility click event; its
      // result is ignored and true is always returned.
      super.performClick();
      return true;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (event == null) {
         Intrinsics.checkNotNullParameter(event, "event");
         throw null;
      } else {
         // Returns true only when the touch handler consumes the event, and only then is
         // performClick called so the gesture counts as a click. A false from the handler returns
         // false without a click.
         return this.touchEventHandler.onTouch(event)?this.performClick():false;
      }
   }

   public final StrokeEditor getController() {
      return this.controller;
   }

   @Override
   public boolean isDragEnabled() {
      DragDropListener listener = this.dragListener;
      // Clears the self-drag flag that hitTest sets when a drag starts; the method reports true
      // whatever the flag was.
      if(listener.draggingFromSelf) {
         listener.draggingFromSelf = false;
      }

      return true;
   }

   @Override
   public String getPageUuid() {
      // Delegates to the current controller, so the id follows any controller set later.
      return this.getController().getPageUuid();
   }

   public final void setController(StrokeEditor controller) {
      if (controller == null) {
         Intrinsics.checkNotNullParameter(controller, "<set-?>");
         throw null;
      } else {
         this.controller = controller;
      }
   }


   @Override
   public Function0<Boolean> getBooleanValue() {
      // Returns the supplier itself, not its value; callers invoke it to read the current state.
      return this.underStylusStrokingWithDelay;
   }

   public void setUnderStylusStrokingWithDelay(Function0<Boolean> underStylusStrokingWithDelay) {
      if (underStylusStrokingWithDelay == null) {
         Intrinsics.checkNotNullParameter(underStylusStrokingWithDelay, "<set-?>");
         throw null;
      } else {
         this.underStylusStrokingWithDelay = underStylusStrokingWithDelay;
      }
   }

   public final TouchHandler getTouchEventHandler() {
      return this.touchEventHandler;
   }

   public final void setTouchEventHandler(TouchHandler touchEventHandler) {
      if (touchEventHandler == null) {
         Intrinsics.checkNotNullParameter(touchEventHandler, "<set-?>");
         throw null;
      } else {
         this.touchEventHandler = touchEventHandler;
      }
   }

   public final Function0<Unit> getClearTmpGroupSelection() {
      return this.clearTmpGroupSelection;
   }

   public final void setClearTmpGroupSelection(Function0<Unit> clearTmpGroupSelection) {
      if (clearTmpGroupSelection == null) {
         Intrinsics.checkNotNullParameter(clearTmpGroupSelection, "<set-?>");
         throw null;
      } else {
         this.clearTmpGroupSelection = clearTmpGroupSelection;
      }
   }

   public final Function1<DragGroup, Unit> getClearTmpGroupSelectionAndCreateNewTmpGroupSelection() {
      return (Function1<DragGroup, Unit>) this.clearTmpGroupSelectionAndCreateNewTmpGroupSelection;
   }

   public final void setClearTmpGroupSelectionAndCreateNewTmpGroupSelection(Function1<? super DragGroup, Unit> clearTmpGroupSelectionAndCreateNewTmpGroupSelection) {
      if (clearTmpGroupSelectionAndCreateNewTmpGroupSelection == null) {
         Intrinsics.checkNotNullParameter(clearTmpGroupSelectionAndCreateNewTmpGroupSelection, "<set-?>");
         throw null;
      } else {
         this.clearTmpGroupSelectionAndCreateNewTmpGroupSelection = clearTmpGroupSelectionAndCreateNewTmpGroupSelection;
      }
   }

   public final Function0<Unit> getClearTmpGroupOrPersistentGroupSelection() {
      return this.clearTmpGroupOrPersistentGroupSelection;
   }

   public final void setClearTmpGroupOrPersistentGroupSelection(Function0<Unit> clearTmpGroupOrPersistentGroupSelection) {
      if (clearTmpGroupOrPersistentGroupSelection == null) {
         Intrinsics.checkNotNullParameter(clearTmpGroupOrPersistentGroupSelection, "<set-?>");
         throw null;
      } else {
         this.clearTmpGroupOrPersistentGroupSelection = clearTmpGroupOrPersistentGroupSelection;
      }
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

   public final Function2<Float, Float, TmpOrPersistentGroupObject> getGetTmpOrPersistentGroupObject() {
      return (Function2<Float, Float, TmpOrPersistentGroupObject>) this.getTmpOrPersistentGroupObject;
   }

   public final void setGetTmpOrPersistentGroupObject(Function2<? super Float, ? super Float, TmpOrPersistentGroupObject> getTmpOrPersistentGroupObject) {
      if (getTmpOrPersistentGroupObject == null) {
         Intrinsics.checkNotNullParameter(getTmpOrPersistentGroupObject, "<set-?>");
         throw null;
      } else {
         this.getTmpOrPersistentGroupObject = getTmpOrPersistentGroupObject;
      }
   }

   // Starts dragging the tmp or persistent group found at (x, y); returns whether the drag started.
   @Override
   public boolean hitTest(float x, float y) {
      // The lookup hook receives the raw view coordinates; no matrix is applied before the call.
      TmpOrPersistentGroupObject object = this.getTmpOrPersistentGroupObject.invoke(x, y);
      List<PageShape> strokes = object.strokeObjectList;

      // Nothing to drag for kind NONE or an empty stroke list. Past this check strokes has at least
      // one element, so strokes.get(0) and items.get(0) below are valid.
      if (object.kind != TmpOrPersistentGroupKind.NONE && !strokes.isEmpty()) {

         // A persistent group is marked selected before the clip is built, whether or not the drag
         // starts later.
         if (object.kind == TmpOrPersistentGroupKind.PERSISTENT_GROUP) {
            PersistentGroup group = object.persistentGroup;
            if (group != null) {
               group.setSelected(true);
            }
         }

         ClipData clipData;
         // The same permission check picks both the clip format here and the start call further
         // down. With permissions the clip carries a content URI to an exported file; otherwise it
         // carries text items of flattened points.
         if (app.util.InputUtils.shouldRequestDragAndDropPermissions()) {
            // create pts file
            Context context = this.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            File cacheDir = context.getCacheDir();
            File ptsDir = new File(cacheDir, "pts");
            // mkdirs can fail, so existence is tested again before a file is chosen.
            if (!ptsDir.exists()) {
               ptsDir.mkdirs();
            }
            File ptsFile = null;
            if(ptsDir.exists()) {
               File dndPtsFile = new File(ptsDir, "tmp_dnd_pts.txt");
               // A file left by an earlier drag is deleted, so the export writes a new file under
               // the fixed name.
               if(dndPtsFile.exists()){
                  dndPtsFile.delete();
               }
               ptsFile = dndPtsFile;
            }
            // create clipdata
            if (ptsFile != null) {
               StrokeExporter.export(strokes, ptsFile);
               // getUriForFile throws unless the authority, package name plus ".fileProvider",
               // matches a FileProvider declared in the manifest and the file lies under one of
               // its configured paths.
               ClipData.Item item = new ClipData.Item(
                     FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider",
                           ptsFile));
               // The file clip uses the smallsketch2 MIME type, while every text clip in this
               // method uses smallsketch.
               ClipDescription clipDescription = new ClipDescription("pts", new String[]{
                     "application/vnd.galvivel.smallsketch2.pts"});
               clipData = new ClipData(clipDescription, item);
            } else {
               // without a file only the first stroke goes into the clip as text
               PageShape firstStroke = strokes.get(0);
               // A null first stroke throws. joinToString then writes every coordinate joined by
               // commas with no limit, so the points {1.0, 2.0, 3.0, 4.0} become
               // "1.0,2.0,3.0,4.0".
               if (firstStroke == null) {
                  Intrinsics.checkNotNullParameter(firstStroke, "strokeObject");
                  throw null;
               }
               String string = kotlin.collections.ArraysKt.joinToString(((BaseShape) firstStroke).getFlattenPoints(), ",", "", "", -1, "...", null);
               ClipData.Item item = new ClipData.Item(string);
               ClipDescription clipDescription = new ClipDescription("pts", new String[]{
                     "application/vnd.galvivel.smallsketch.pts"});
               clipData = new ClipData(clipDescription, item);
            }
         } else {
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            File cacheDir = context.getCacheDir();
            File ptsDir = new File(cacheDir, "pts");
            if (!ptsDir.exists()) {
               ptsDir.mkdirs();
            }
            File tmp;
            // Unlike the permission branch, this branch does not delete an existing file first,
            // and the clip built below does not reference the exported file.
            if (ptsDir.exists()) {
               tmp = new File(ptsDir, "tmp_dnd_pts.txt");
            } else {
               tmp = null;
            }
            if (tmp != null) {
               StrokeExporter.export(strokes, tmp);
               // at most the first 64 strokes become text items of the clip
               List shapes = new ArrayList();
               // Indices run from 0 up to min(64, size) exclusive: 100 strokes give 0..63, and 3
               // strokes give 0..2.
               Iterable iterable = (Iterable)RangesKt
                     .until(0, Math.min(64, strokes.size()));
               Iterator iterator = iterable.iterator();
               while (iterator.hasNext()) {
                  int element = ((IntIterator)iterator).nextInt();
                  shapes.add(strokes.get(element));
               }

               List items = new ArrayList();
               Iterator shapeIterator = shapes.iterator();

               while (shapeIterator.hasNext()) {
                  PageShape stroke = (PageShape) shapeIterator.next();
                  String string = kotlin.collections.ArraysKt.joinToString(((BaseShape) stroke).getFlattenPoints(), ",", "", "", -1, "...", null);
                  items.add(new ClipData.Item(string));
               }

               // items is not empty, because strokes passed the emptiness check, so its first item
               // can seed the ClipData.
               Object firstItem = items.get(0);
               Intrinsics.checkExpressionValueIsNotNull(firstItem, "itemList[0]");
               clipData = new ClipData(new ClipDescription("pts", new String[]{
                     "application/vnd.galvivel.smallsketch.pts"}),
                     (ClipData.Item) firstItem);
               if (items.size() > 1) {
                  // The remaining items are appended in order from index 1: with 3 items, item 0
                  // seeds the clip and items 1 and 2 are added.
                  iterable = (Iterable)RangesKt.until(1, items.size());

                  for (Iterator indexIterator = iterable.iterator(); indexIterator.hasNext(); ) {
                     int element = ((IntIterator) indexIterator).nextInt();
                     clipData.addItem((ClipData.Item) items.get(element));
                  }
               }
            } else {
               // without a file only the first stroke goes into the clip as text
               PageShape firstStroke = strokes.get(0);
               if (firstStroke == null) {
                  Intrinsics.checkNotNullParameter(firstStroke, "strokeObject");
                  throw null;
               }
               String string = kotlin.collections.ArraysKt.joinToString(((BaseShape) firstStroke).getFlattenPoints(), ",", "", "", -1, "...", null);
               ClipData.Item item = new ClipData.Item(string);
               ClipDescription clipDescription = new ClipDescription("pts", new String[]{
                     "application/vnd.galvivel.smallsketch.pts"});
               clipData = new ClipData(clipDescription, item);
            }
         }

         // The touch point in view coordinates goes to the shadow together with the canvas matrix.
         float[] eventPoint = new float[]{x, y};
         Paint paint = this.paint;
         // The shadow line width is scale * strokeWidth, so a matrix scale of 2 gives twice the
         // base width.
         float scale = StrokeDrawUtils.getMatrixScale(this.getCanvasMatrix.invoke());
         paint.setStrokeWidth(scale * strokeWidth);
         // getCanvasMatrix is invoked again here rather than reusing the result from the scale
         // lookup.
         Matrix matrix = getCanvasMatrix.invoke();
         GroupDragShadow shadow = new GroupDragShadow(this, paint, strokes, eventPoint, matrix);
         // start drag
         boolean dragStarted;
         if (app.util.InputUtils.shouldRequestDragAndDropPermissions()) {
            // startDragAndDrop exists only from API 24 (N); below that, this branch reports that
            // no drag started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               // DRAG_FLAG_GLOBAL lets the drag leave this app's windows, and
               // DRAG_FLAG_GLOBAL_URI_READ grants the drop target read access to the content URI
               // in the clip.
               int flags = DRAG_FLAG_GLOBAL | DRAG_FLAG_GLOBAL_URI_READ;
               dragStarted = startDragAndDrop(clipData, shadow, null, flags);
            } else {
               dragStarted = false;
            }
         } else {
            // The older startDrag call with no flags keeps the drag within this app.
            dragStarted = startDrag(clipData, shadow, null, 0);
         }
         if (dragStarted) {
            // Only a persistent group carries a uuid into the DragGroup; a tmp group, or a
            // persistent kind whose group object is null, gets null.
            boolean isPersistentGroup = object.kind == TmpOrPersistentGroupKind.PERSISTENT_GROUP;
            DragGroup dragGroup;
            if (isPersistentGroup) {
               PersistentGroup group = object.persistentGroup;
               dragGroup = new DragGroup(isPersistentGroup, group != null?group.uuid:null, strokes);
            } else {
               dragGroup = new DragGroup(isPersistentGroup, null, strokes);
            }

            DragDropListener dragDropListener = this.dragListener;
            // Marks the drag as started from this view and keeps the dragged group on the
            // listener; isDragEnabled clears the flag again.
            dragDropListener.draggingFromSelf = true;
            dragDropListener.pendingDrop = dragGroup;

            ArrayList listeners = (ArrayList) dragDropListener.listeners;
            // Each handler gets the start point; then every dragged stroke is marked dirty and a
            // full refresh is requested through the handler's canvasView. With several handlers,
            // the strokes are marked and the refresh is requested once per handler.
            for (DropHandler dropHandler : (ArrayList<DropHandler>)listeners) {
               dropHandler.startX = x;
               dropHandler.startY = y;

               for (PageShape stroke : dragGroup.strokeObjectList) {
                  ((BaseShape) stroke).dirty = true;
               }

               dropHandler.canvasView.getRequestRefreshCanvasAll().invoke();
            }

            return true;
         } else {
            // Reached when the system refuses the drag, or on pre-N devices in the permission
            // branch: the canvas is refreshed and false is returned.
            this.requestRefreshCanvasAll.invoke();
            return false;
         }
      } else {
         // Kind NONE or no strokes means no drag, no selection change and no refresh.
         return false;
      }
   }

   /**
    * Returns the stored hook cast to the concrete function type; it is the same instance the
    * setter received.
    */
   public final Function0<Matrix> getGetCanvasMatrix() {
      return (Function0<Matrix>) this.getCanvasMatrix;
   }

   public final void setGetCanvasMatrix(Function0<? extends Matrix> getCanvasMatrix) {
      if (getCanvasMatrix == null) {
         Intrinsics.checkNotNullParameter(getCanvasMatrix, "<set-?>");
         throw null;
      } else {
         this.getCanvasMatrix = getCanvasMatrix;
      }
   }

   public final Function1<DroppedStrokeEndEvent, Unit> getDroppedStrokeEndEventListener() {
      return (Function1<DroppedStrokeEndEvent, Unit>) this.droppedStrokeEndEventListener;
   }

   public final void setDroppedStrokeEndEventListener(Function1<? super DroppedStrokeEndEvent, Unit> droppedStrokeEndEventListener) {
      if (droppedStrokeEndEventListener == null) {
         Intrinsics.checkNotNullParameter(droppedStrokeEndEventListener, "<set-?>");
         throw null;
      } else {
         this.droppedStrokeEndEventListener = droppedStrokeEndEventListener;
      }
   }

   public final Function1<StrokesMoveEvent, Unit> getStrokesMoveEndListener() {
      return (Function1<StrokesMoveEvent, Unit>) this.strokesMoveEndListener;
   }

   public final void setStrokesMoveEndListener(Function1<? super StrokesMoveEvent, Unit> strokesMoveEndListener) {
      if (strokesMoveEndListener == null) {
         Intrinsics.checkNotNullParameter(strokesMoveEndListener, "<set-?>");
         throw null;
      } else {
         this.strokesMoveEndListener = strokesMoveEndListener;
      }
   }
}
