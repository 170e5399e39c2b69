package app.drawing.touch;

import android.view.MotionEvent;

/**
 * A gesture handler of which only one gesture may be active at a time. Do not start the next
 * gesture before ending the current one.
 */
public abstract class TouchGestureHandler implements GestureListener {

  public boolean active;

  /** Sets the handler active; returns false if it already was. */
  public boolean start(MotionEvent e) {
    // A second start leaves the running gesture untouched.
    if (this.active) {
      return false;
    }
    this.active = true;
    return true;
  }

  /**
   * End the gesture stream.
   *
   * <p>Does nothing when called on an inactive stream.
   */
  public void end(MotionEvent e) {
    if (this.active) {
      // The final event is dispatched while still active, with endOfStream true.
      this.dispatch(e,true);
      this.setActive(false);
    }
  }

  public abstract void dispatch(MotionEvent event, boolean endOfStream);

  public void setActive(final boolean active) {
    this.active = active;
  }
}
