/*
 * Routes finger touches for a selection view to a scale detector, a gesture detector, a resize
 * handler and a lasso tracker. Each accepted event first reaches the scale detector, and while no
 * scaling is under way the gesture detector may consume it. A down starts a resize when a group
 * exists and the touch lies inside the resize handle bounds, and otherwise goes to the lasso.
 * Moves and ups go to whichever of the two is active, with resize checked first, and a cancel
 * deactivates both.
 */
package app.drawing.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.input.TouchTracker;
import app.input.TouchHandlerBase;
import app.input.TouchListener;

/**
 * Handles the touch events on a [SelectionView2]. The events are passed to the scale and
 * gesture detectors, the resize handler and the lasso handler.
 */
public final class SelectionTouchHandler extends TouchHandlerBase {

  public final SelectionView2 selectionView;
  public final ScaleGestureDetector scaleDetector;
  public final GestureDetector gestureDetector;
  public final TouchListener lassoHandler;
  /**
   * It is cast to TouchGestureHandler to read active, so the instance passed in must be one;
   * likewise lassoHandler must be a TouchTracker.
   */
  public final GestureListener resizeHandler;

  public SelectionTouchHandler(SelectionView2 selectionView,
      ScaleGestureDetector scaleGestureDetector,
      GestureDetector gestureDetector,
      TouchListener lassoHandler,
      GestureListener resizeHandler) {
    super();
    this.selectionView = selectionView;
    this.scaleDetector = scaleGestureDetector;
    this.gestureDetector = gestureDetector;
    this.lassoHandler = lassoHandler;
    this.resizeHandler = resizeHandler;
  }

  @Override
  public boolean onTouch(MotionEvent event) {
    // A true flag from the view makes the handler ignore every touch, before enabled or the
    // pointer type is checked.
    if (this.selectionView.getBooleanValue().invoke()) {
      return false;
    } else if (!enabled) {
      return false;
    } else if (!app.util.InputUtils.isFingerEvent(event)) {
      return false;
    }
    // The scale detector receives each accepted event, including ones the gesture detector then
    // consumes.
    this.scaleDetector.onTouchEvent(event);
    // While scaling is under way the gesture detector is bypassed and no scroll is ended, so the
    // event goes straight to the switch.
    if (!this.selectionView.getUnderScaling()) {
      if (this.gestureDetector.onTouchEvent(event)) {
        return true;
      }
      // Any event the gesture detector does not consume ends a scroll in progress before the switch
      // runs; the selection itself stays.
      this.selectionView.endScroll();
    }
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        // Resize takes priority over the lasso, and the handle is hit-tested only when a temporary
        // or selected persistent group exists. The result of start is ignored, so the event is
        // consumed even if a resize was already active.
        if (this.selectionView.getHasTmpGroupOrSelectedPersistentGroup().invoke()
            && this.selectionView.getGetResizeHandleBounds().invoke()
            .contains(event.getX(), event.getY())) {
          this.resizeHandler.start(event);
          return true;
        } else if (((TouchTracker) this.lassoHandler).onDown(event)) {
          return true;
        }
        break;
      case MotionEvent.ACTION_POINTER_DOWN:
        if (this.selectionView.getHasTmpGroupOrSelectedPersistentGroup().invoke()
            && this.selectionView.getGetResizeHandleBounds().invoke()
            .contains(event.getX(), event.getY())) {
          this.resizeHandler.start(event);
          return true;
        } else if (((TouchTracker) this.lassoHandler).onPointerDown(event)) {
          return true;
        }

        break;
      case MotionEvent.ACTION_UP:
        // end dispatches the event with endOfStream true and then deactivates the resize handler.
        if (((TouchGestureHandler) this.resizeHandler).active) {
          this.resizeHandler.end(event);
          return true;
        } else if (((TouchTracker) this.lassoHandler).active) {
          ((TouchTracker) this.lassoHandler).onUp(event);
          return true;
        }
        break;
      // Lifting any one finger ends an active resize or lasso, just as the final up does.
      case MotionEvent.ACTION_POINTER_UP:
        if (((TouchGestureHandler) this.resizeHandler).active) {
          this.resizeHandler.end(event);
          return true;
        } else if (((TouchTracker) this.lassoHandler).active) {
          ((TouchTracker) this.lassoHandler).onUp(event);
          return true;
        }

        break;
      case MotionEvent.ACTION_MOVE:
        if (((TouchGestureHandler) this.resizeHandler).active) {
          // Moves in the middle of a gesture are dispatched with endOfStream false.
          this.resizeHandler.dispatch(event,false);
          return true;
        } else if (((TouchTracker) this.lassoHandler).active) {
          ((TouchTracker) this.lassoHandler).onMove(event);
          return true;
        }
        break;
      // A cancelled gesture ends the resize and the lasso without a result.
      case MotionEvent.ACTION_CANCEL:
        ((TouchGestureHandler) this.resizeHandler).setActive(false);
        ((TouchTracker) this.lassoHandler).reset();
        break;
    }

    // Events not consumed above, including a cancel, return false.
    return false;
  }
}
