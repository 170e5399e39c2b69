package app.drawing.touch;

import android.view.MotionEvent;

/**
 * A handler of one gesture stream at a time (the resize handle of the selection view): start on
 * down, dispatch each move, end on up.
 */
public interface GestureListener {

  boolean start(MotionEvent e);

  void end(MotionEvent e);

  void dispatch(MotionEvent event, boolean endOfStream);
}
