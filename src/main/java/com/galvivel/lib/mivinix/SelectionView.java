/*
 * Draws a lasso outline or a resize shadow over a drawing canvas and routes touches to lasso,
 * resize, scale and gesture handlers. Each touch goes to touchEventHandler, a
 * SelectionTouchHandler built from a ScaleGestureDetector, a GestureDetector, the lasso tracker
 * and the resize handler. Those handlers receive this view and update its strokeObjects,
 * selectionPath and resizePath, and onDraw then paints the path that matches the active handler.
 * Host code sets behavior by replacing the function-typed fields through setters, and each field
 * starts with a default object assigned at declaration or in the constructor. Static helpers take
 * the view as an argument and hand its internal lists, paths and flags to the handler classes.
 */
package com.galvivel.lib.mivinix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.canvas.EditorAdapter;
import app.canvas.NullValueProvider;
import app.canvas.StrokeEditor;
import app.canvas.SelectionGestureListener;
import app.canvas.SelectionScaleListener;
import app.canvas.SelectionStrokeHandler;
import app.canvas.SelectionTapHandler;
import app.canvas.SelectionBorderDrawer;
import app.canvas.SelectionScaleListener2;
import app.canvas.SelectionScrollListener;
import app.canvas.NoOpGroupHandler;
import app.canvas.NoOpStrokeListHandler;
import app.canvas.MatrixFactory2;
import app.canvas.RectFFactory;
import app.canvas.EmptyGroupHitTest;
import app.canvas.SelectionNewGroupHandler;
import app.canvas.NoOpListHandler;
import app.canvas.SelectionLassoResetHandler;
import app.canvas.EmptyListProvider;
import app.canvas.TmpOrPersistentGroupObject;
import app.theme.ThemeColors;
import app.input.event.DoubleTapZoomData;
import app.input.event.ScaleListener;
import app.input.event.ScrollListener;
import app.drawing.group.PersistentGroup;
import app.drawing.touch.GestureListener;
import app.drawing.touch.SelectionTouchHandler;
import app.drawing.touch.SelectionView2;
import app.geometry2.PaintFactory;
import app.geometry.PageShape;
import app.stroke.StrokePaths;
import app.stroke.cmd.StrokeCmd;
import app.input.ToolTouchTracker;
import app.input.TouchTracker;
import app.drawing.touch.TouchGestureHandler;
import app.input.TouchListener;
import app.input.TouchHandler;
import app.touch.tooltype.FingerToolValidator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.NoOpActionSimple;
import unnamed.FalseProvider;

public final class SelectionView
  extends View
  implements SelectionView2
{
  /**
   * Field initializers run after the View super constructor and before the constructor body, so
   * this handler and strokeStartListener receive this view before the constructor body has
   * assigned any fields.
   */
  public final Function3<List<? extends PageShape>, RectF, Boolean, Unit> tmpGroupCallback = new SelectionNewGroupHandler(this);
  /**
   * Lasso stroke commands shared with the handlers: updateLassoPath rebuilds selectionPath from
   * this list, and clearStrokes empties it; listeners are given this same list instance.
   */
  public final List<StrokeCmd> strokeObjects = new ArrayList<>();
  /**
   * Drawn with strokePaint while the lasso tracker is active; the helpers rebuild it in place.
   */
  public final Path selectionPath;
  /**
   * Drawn with shadowPaint while the resize handler is active; getResizePath hands it out for
   * editing.
   */
  public final Path resizePath;
  /**
   * Read and written only through the static isTouchActive and setTouchActive helpers.
   */
  public boolean touchActive;
  public boolean underScaling;
  /**
   * Exposed to callers through getBooleanValue, not through a getter of its own name.
   */
  public Function0<Boolean> underStylusStrokingWithDelay = FalseProvider.two;
  public final Paint strokePaint;
  public final Paint shadowPaint;
  public final Function0<Unit> strokeStartListener = new SelectionLassoResetHandler(this);
  public Function0<Unit> clearPersistentGroupSelection;
  public Function0<Boolean> persistentGroupSelected;
  public Function0<PersistentGroup> findSelectedPersistentGroup;
  public Function0<? extends List<? extends PageShape>> tmpGroupStrokeObjectList;
  public StrokeEditor controller;
  public Function0<? extends Matrix> getCanvasMatrix;
  public Function0<Unit> requestRefreshCanvasAll;
  public Function1<? super DoubleTapZoomData, Unit> canvasMatrixChangeListenerByDoubleTap;
  public Function1<? super List<? extends PageShape>, Unit> createTmpGroup;
  public Function2<? super Float, ? super Float, TmpOrPersistentGroupObject> tmpOrPersistentGroupObjectGetter;
  /**
   * Filled by addClearTmpGroupSelection and run in registration order by beginLasso; no method
   * removes entries.
   */
  public final ArrayList<Function0<Unit>> refreshListeners;
  public Function0<Boolean> hasTmpGroupOrSelectedPersistentGroup;
  public Function0<Boolean> hasTmpGroup;
  public Function0<? extends RectF> resizeHandleBounds;
  /**
   * onDraw casts this to TouchTracker to read active, so the object assigned must be a
   * TouchTracker, as the ToolTouchTracker set in the constructor is.
   */
  public final TouchListener lassoHandler;
  /**
   * onDraw casts this to TouchGestureHandler to read active, so the assigned object must be one.
   */
  public final GestureListener resizeHandler;
  /**
   * Not final: setTouchEventHandler replaces it, and onTouchEvent then no longer reaches the
   * detectors and handlers built in the constructor.
   */
  public TouchHandler touchEventHandler;
  public final SelectionGestureListener gestureListener;
  public Function1<? super List<? extends StrokeCmd>, Unit> lassoingFinishListener;
  public final SelectionScaleListener scaleListener;
  
  public SelectionView(Context ctx, AttributeSet attributeSet)
  {
    super(ctx, attributeSet);
    // Both listeners are created first because the detectors, the single-tap assignment and
    // addScaleListener/addScrollListener all use them.
    this.scaleListener = new SelectionScaleListener(this);
    this.gestureListener = new SelectionGestureListener(this);
    this.clearPersistentGroupSelection = NoOpActionSimple.zero;
    this.persistentGroupSelected = FalseProvider.three;
    this.findSelectedPersistentGroup = NullValueProvider.INSTANCE;
    this.tmpGroupStrokeObjectList = EmptyListProvider.INSTANCE;
    this.controller = new EditorAdapter();
    this.requestRefreshCanvasAll = NoOpActionSimple.one;
    this.createTmpGroup = NoOpStrokeListHandler.INSTANCE;
    this.tmpOrPersistentGroupObjectGetter = EmptyGroupHitTest.INSTANCE;
    this.selectionPath = new Path();
    this.resizePath = new Path();
    this.refreshListeners = new ArrayList<>();
    this.hasTmpGroupOrSelectedPersistentGroup = FalseProvider.one;
    this.hasTmpGroup = FalseProvider.zero;
    this.resizeHandleBounds = RectFFactory.INSTANCE;
    Context context = getContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "context");
    Resources resources = context.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
    // densityDpi is read once here and passed with the default stroke width to the stroke paint
    // factory, so a later density change does not update the paint.
    int densityDpi = resources.getDisplayMetrics().densityDpi;
    this.strokePaint = PaintFactory.createStrokePaint(ThemeColors.accentOrangeAliasThree, PaintFactory.defaultStrokeWidth, densityDpi);
    Intrinsics.checkExpressionValueIsNotNull(this.strokePaint, "PaintFactory2.createDefa…STROKE_COLOR, densityDpi)");
    this.shadowPaint = PaintFactory.createShadowPaint(ThemeColors.accentOrangeTranslucentAlias);
    Intrinsics.checkExpressionValueIsNotNull(this.shadowPaint, "PaintFactory2.createDefa…AULT_RESIZE_SHADOW_COLOR)");
    // The lasso tracker combines a finger tool validator with the selection stroke handler; onDraw
    // reads its active flag.
    this.lassoHandler = new ToolTouchTracker(new FingerToolValidator(), new SelectionStrokeHandler(this));
    this.gestureListener.singleTapHandler = new SelectionTapHandler(this);
    this.resizeHandler = new SelectionBorderDrawer(this);
    // Must follow the lasso and resize handler assignments, because both are passed into the touch
    // handler here along with the two detectors.
    this.touchEventHandler = new SelectionTouchHandler(
      this, new ScaleGestureDetector(getContext(), this.scaleListener), 
      new GestureDetector(getContext(), this.gestureListener), this.lassoHandler, this.resizeHandler);
    // addScaleListener registers with the scale listener, and addScrollListener registers with the
    // gesture listener.
    addScaleListener(new SelectionScaleListener2(this));
    addScrollListener(new SelectionScrollListener(this));
    this.getCanvasMatrix = MatrixFactory2.INSTANCE;
    this.canvasMatrixChangeListenerByDoubleTap = NoOpGroupHandler.INSTANCE;
    this.lassoingFinishListener = NoOpListHandler.INSTANCE;
  }
  
  @Override
  public void endScroll()
  {
    // Ending a scroll is delegated to the gesture listener, which also holds the registered scroll
    // listeners.
    this.gestureListener.endScroll();
  }
  
  @Override
  public void onDraw(Canvas canvas)
  {
    Intrinsics.checkParameterIsNotNull(canvas, "canvas");
    Path path;
    Paint paint;
    // The resize check comes first, so when both handlers are active only resizePath is drawn;
    // when neither is active the method returns without drawing anything.
    if (((TouchGestureHandler) this.resizeHandler).active)
    {
      path = this.resizePath;
      paint = this.shadowPaint;
    }
    else if (((TouchTracker) this.lassoHandler).active)
    {
      path = this.selectionPath;
      paint = this.strokePaint;
    }
    else
    {
      return;
    }
    canvas.drawPath(path, paint);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    Intrinsics.checkParameterIsNotNull(event, "event");
    // When the handler consumes the event, performClick runs and its true is returned, so a click
    // is reported for every consumed event, including moves. Returning false from a down event
    // means Android sends no further events of that gesture to this view.
    return this.touchEventHandler.onTouch(event) ? performClick() : false;
  }
  
  @Override
  public boolean performClick()
  {
    // super.performClick notifies any click listener and sends the accessibility event, but its
    // result is ignored and true is always returned.
    super.performClick();
    return true;
  }
  
  public final void setCanvasMatrixChangeListenerByDoubleTap(Function1<? super DoubleTapZoomData, Unit> value)
  {
    // Each setter rejects null with an exception before storing, so the function fields never hold
    // null.
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.canvasMatrixChangeListenerByDoubleTap = value;
  }
  
  public final void setClearPersistentGroupSelection(Function0<Unit> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.clearPersistentGroupSelection = value;
  }
  
  public final void setController(StrokeEditor value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.controller = value;
  }
  
  public final void setCreateTmpGroup(Function1<? super List<? extends PageShape>, Unit> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.createTmpGroup = value;
  }
  
  public final void setFindSelectedPersistentGroup(Function0<PersistentGroup> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.findSelectedPersistentGroup = value;
  }
  
  public final void setGetCanvasMatrix(Function0<? extends Matrix> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.getCanvasMatrix = value;
  }
  
  public void setGetResizeHandleBounds(Function0<? extends RectF> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.resizeHandleBounds = value;
  }
  
  public final void setGetTmpOrPersistentGroupObject(Function2<? super Float, ? super Float, TmpOrPersistentGroupObject> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.tmpOrPersistentGroupObjectGetter = value;
  }
  
  public final void setHasTmpGroup(Function0<Boolean> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.hasTmpGroup = value;
  }
  
  public void setHasTmpGroupOrSelectedPersistentGroup(Function0<Boolean> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.hasTmpGroupOrSelectedPersistentGroup = value;
  }
  
  public final void setLassoingFinishListener(Function1<? super List<? extends StrokeCmd>, Unit> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.lassoingFinishListener = value;
  }
  
  public final void setPersistentGroupSelected(Function0<Boolean> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.persistentGroupSelected = value;
  }
  
  public final void setRequestRefreshCanvasAll(Function0<Unit> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.requestRefreshCanvasAll = value;
  }
  
  public final void setTmpGroupStrokeObjectList(Function0<? extends List<? extends PageShape>> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.tmpGroupStrokeObjectList = value;
  }
  
  public final void setTouchEventHandler(TouchHandler value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.touchEventHandler = value;
  }
  
  public void setUnderStylusStrokingWithDelay(Function0<Boolean> value)
  {
    Intrinsics.checkParameterIsNotNull(value, "<set-?>");
    this.underStylusStrokingWithDelay = value;
  }
  
  public final void addClearTmpGroupSelection(Function0<Unit> listener)
  {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    // Duplicates are kept, so a listener added twice runs twice in beginLasso.
    this.refreshListeners.add(listener);
  }
  
  public final void addScaleListener(ScaleListener listener)
  {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    // The listener goes into the scale listener's own list, not into a list held by this view.
    this.scaleListener.scaleListeners.add(listener);
  }
  
  public final void addScrollListener(ScrollListener listener)
  {
    Intrinsics.checkParameterIsNotNull(listener, "listener");
    // The listener goes into the gesture listener's list, the same listener that endScroll
    // delegates to.
    this.gestureListener.listeners.add(listener);
  }
  
  @Override
  public boolean getUnderScaling()
  {
    return this.underScaling;
  }
  
  public void setUnderScaling(boolean underScaling)
  {
    this.underScaling = underScaling;
  }
  
  @Override
  public Function0<Boolean> getBooleanValue()
  {
    return this.underStylusStrokingWithDelay;
  }
  
  public final Function0<Unit> getClearPersistentGroupSelection()
  {
    return this.clearPersistentGroupSelection;
  }
  
  public final Function0<PersistentGroup> getFindSelectedPersistentGroup()
  {
    return this.findSelectedPersistentGroup;
  }
  
  public final StrokeEditor getController()
  {
    return this.controller;
  }
  
  public final Function0<Matrix> getGetCanvasMatrix()
  {
    // The raw cast only changes the static type; because generics are erased, nothing is checked
    // at runtime, and the same holds for the other casting getters.
    return (Function0)this.getCanvasMatrix;
  }
  
  public final Function0<Unit> getRequestRefreshCanvasAll()
  {
    return this.requestRefreshCanvasAll;
  }
  
  public final Function1<List<? extends PageShape>, Unit> getCreateTmpGroup()
  {
    return (Function1)this.createTmpGroup;
  }
  
  public final Function0<Boolean> getHasTmpGroup()
  {
    return this.hasTmpGroup;
  }
  
  @Override
  public Function0<Boolean> getHasTmpGroupOrSelectedPersistentGroup()
  {
    return this.hasTmpGroupOrSelectedPersistentGroup;
  }
  
  @Override
  public Function0<RectF> getGetResizeHandleBounds()
  {
    return (Function0)this.resizeHandleBounds;
  }
  
  public final Function0<List<PageShape>> getTmpGroupStrokeObjectList()
  {
    return (Function0)this.tmpGroupStrokeObjectList;
  }
  
  public final Function1<DoubleTapZoomData, Unit> getCanvasMatrixChangeListenerByDoubleTap()
  {
    return (Function1)this.canvasMatrixChangeListenerByDoubleTap;
  }
  
  public final Function1<List<? extends StrokeCmd>, Unit> getLassoingFinishListener()
  {
    return (Function1)this.lassoingFinishListener;
  }
  
  public final Function2<Float, Float, TmpOrPersistentGroupObject> getGetTmpOrPersistentGroupObject()
  {
    return (Function2)this.tmpOrPersistentGroupObjectGetter;
  }
  
  public final Function0<Boolean> getPersistentGroupSelected()
  {
    return this.persistentGroupSelected;
  }
  
  public final TouchListener getLassoHandler()
  {
    return this.lassoHandler;
  }
  
  public final GestureListener getResizeHandler()
  {
    return this.resizeHandler;
  }
  
  public final TouchHandler getTouchEventHandler()
  {
    return this.touchEventHandler;
  }
  
  public final Function0<Unit> getStrokeStartListener()
  {
    return this.strokeStartListener;
  }
  
  public static final List<StrokeCmd> strokeCmdListOf(SelectionView view)
  {
    // Returns the live list, so changes made by the caller affect the next updateLassoPath and
    // clearStrokes calls.
    return view.strokeObjects;
  }
  
  public static final void clearStrokes(SelectionView view)
  {
    // An already empty list is left alone, so the finish listener is not called and the path is
    // not reset a second time.
    if (!view.strokeObjects.isEmpty())
    {
      view.strokeObjects.clear();
      view.selectionPath.reset();
      // The listener receives the same list instance, now empty, and a listener that keeps the
      // reference will also see strokes added to it later.
      view.lassoingFinishListener.invoke(view.strokeObjects);
    }
  }
  
  public static final void updateLassoPath(SelectionView view, boolean closed)
  {
    Path path = view.selectionPath;
    // Clearing first means the rebuilt path holds only what is built from the current
    // strokeObjects.
    path.reset();
    // closed is passed through unchanged; the default variant below differs only in how closed is
    // chosen.
    StrokePaths.buildPath(view.strokeObjects, path, closed);
  }
  
  // Default-argument variant: bit 0 of mask set means "closed" was omitted and defaults to false.
  public static void updateLassoPathDefault(SelectionView view, boolean closed, int mask)
  {
    // For example, mask 1 with closed true builds an open path, mask 0 with closed true builds a
    // closed one, and mask 2 keeps closed, because only bit 0 is tested.
    boolean value = (mask & 1) != 0 ? false : closed;
    view.selectionPath.reset();
    StrokePaths.buildPath(view.strokeObjects, view.selectionPath, value);
  }
  
  public static final void beginLasso(SelectionView view)
  {
    // Listeners run in the order they were added. Adding to refreshListeners from inside a
    // listener would make the ArrayList iterator throw ConcurrentModificationException.
    Iterator<Function0<Unit>> iterator = view.refreshListeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().invoke();
    }
  }
  
  public static final boolean isTouchActive(SelectionView view)
  {
    return view.touchActive;
  }
  
  public static final void setTouchActive(SelectionView view, boolean touchActive)
  {
    // This flag is stored with no other effect; the view neither redraws nor notifies anyone when
    // it changes.
    view.touchActive = touchActive;
  }
  
  public static final Function3 getTmpGroupCallback(SelectionView view)
  {
    // Returned as a raw Function3, so callers lose the parameter types that the field declares.
    return view.tmpGroupCallback;
  }
  
  public static final Path lassoPathOf(SelectionView view)
  {
    // Returns the live Path object, so edits made through it change what onDraw strokes while the
    // lasso is active.
    return view.selectionPath;
  }
  
  public static final Path getResizePath(SelectionView view)
  {
    // Returns the live resize Path; the caller builds the shadow shape into it for onDraw to paint
    // while the resize handler is active.
    return view.resizePath;
  }
}
