/*
 * Declares onTouch; TouchDispatcher's version returns true when it consumed the event.
 */
package app.input;

import android.view.MotionEvent;

public interface TouchHandler {

    boolean onTouch(MotionEvent event);
}
