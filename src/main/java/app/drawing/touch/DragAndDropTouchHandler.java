/*
 * Claims finger touches for a drag-and-drop view. A down is consumed only when it hits the view,
 * and an up or pointer-up only while dragging is enabled. Moves, disabled handling and non-finger
 * events all return false.
 */
package app.drawing.touch;

import android.view.MotionEvent;

import app.input.TouchHandlerBase;

/** Handles the drag-and-drop touch events on a [DragAndDropView2]. */
public final class DragAndDropTouchHandler extends TouchHandlerBase {

  public final DragAndDropView2 dragAndDropView;

  public DragAndDropTouchHandler(DragAndDropView2 dragAndDropView) {
    super();
    this.dragAndDropView = dragAndDropView;
  }

  @Override
  public boolean onTouch(MotionEvent event) {
    if (!enabled) {
      return false;
    } else if (!app.util.InputUtils.isFingerEvent(event)) {
      return false;
    }
    // Masking removes the pointer-index bits, so multi-pointer actions match their base codes.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        if (this.dragAndDropView.hitTest(event.getX(), event.getY())) {
          return true;
        }

        break;
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_UP:
        if (dragAndDropView.isDragEnabled()) {
          return true;
        }

        break;
    }
    return false;
  }
}
