/*
 * Forwards a view's key events to the controller's handleKey and reports them consumed when it
 * claims them, so the headset hook key is kept from other handlers while quiet.
 */
package app.audio;

import android.view.KeyEvent;
import android.view.View;

public class KeyListener implements View.OnKeyListener {
    public final HeadsetAudioController owner;

    public KeyListener(HeadsetAudioController audioController) {
        owner = audioController;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only down and up actions are forwarded, and any other action returns false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.owner.handleKey(event)) {
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP && this.owner.handleKey(event)) {
            return true;
        }

        return false;
    }
}
