/*
 * Passes each touch through remapTouch and hands the result to the view's own onTouchEvent, so the
 * view sees the stylus-marked copy instead of the raw event.
 */
package app.audio;

import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements View.OnTouchListener {
    public final HeadsetAudioController owner;

    public TouchListener(HeadsetAudioController audioController) {
        owner = audioController;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return view.onTouchEvent(this.owner.remapTouch(motionEvent));
    }
}
