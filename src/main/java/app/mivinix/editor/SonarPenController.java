/*
 * Owns a HeadsetAudioController built on first use and installs its key and touch listeners on one
 * target view. The activity uses isSonarPenMode, which reads the stored stylus preference, to
 * decide whether to start the engine. attachListeners records the view's id in the engine's buffer
 * table before installing the listeners.
 */
package app.mivinix.editor;

import android.content.Context;
import android.view.View;

import app.audio.HeadsetAudioController;
import app.audio.KeyListener;
import app.audio.TouchListener;

public class SonarPenController implements PenController {

    /**
     * When true, initialize builds the engine at once and sets a SampleListener on it.
     */
    public static boolean debugEnabled = false;

    public final Context context;
    public View targetView;
    public HeadsetAudioController penEngine;
    /**
     * Once true, attachListeners does nothing for any later target view.
     */
    public boolean listenersAttached;

    public SonarPenController(final Context context) {
        this.context = context;
    }

    public void initialize() {
        if (debugEnabled) {
            final HeadsetAudioController penEngine = getPenEngine();
            penEngine.listener = new SampleListener();
        }
    }

    public final HeadsetAudioController getPenEngine() {
        if (this.penEngine == null) {
            this.penEngine = new HeadsetAudioController(context);
        }
        return this.penEngine;
    }

    public boolean isSonarPenMode() {
        // An unset preference falls back to FINGER, so SonarPen mode stays off until the user
        // picks it.
        return PenType.SONAR_PEN
                .equals(StylusPreferences.getStylusType(context, PenType.FINGER));
    }

    public final void attachListeners() {
        if (this.targetView != null && !listenersAttached) {
            HeadsetAudioController controller = getPenEngine();
            View view = this.targetView;
            // Include any attached view
            int viewId = view.getId();
            boolean registered = false;
            for (int i = 0; i < controller.buffers.ids.length; i++) {
                if (controller.buffers.ids[i] == viewId) {
                    registered = true;
                    break;
                }
            }
            if (!registered) {
                int id = view.getId();
                boolean known = false;
                for (int i = 0; i < controller.buffers.ids.length; i++) {
                    if (controller.buffers.ids[i] == id) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    // Below 1024 entries the next free slot is used and size grows by one; for
                    // example, size 10 gives slot 10 and a new size of 11.
                    int slot = controller.buffers.size;
                    if (slot >= 1024) {
                        // Table is full: reuse the entry with the oldest timestamp
                        long oldest = System.currentTimeMillis();
                        slot = -1;
                        for (int i = 0; i < controller.buffers.timestamps.length; i++) {
                            if (controller.buffers.timestamps[i] < oldest) {
                                oldest = controller.buffers.timestamps[i];
                                slot = i;
                            }
                        }
                    } else {
                        controller.buffers.size = slot + 1;
                    }
                    controller.buffers.ids[slot] = id;
                    controller.buffers.states[slot] = 0;
                    controller.buffers.timestamps[slot] = System.currentTimeMillis();
                }
                // Listeners are installed only when the view's id was not yet in the table.
                view.setOnKeyListener(new KeyListener(controller));
                view.setOnTouchListener(new TouchListener(controller));
            }
            // Set even when the id was already in the table and no listeners were installed, and
            // the view reference is then dropped.
            listenersAttached = true;
            this.targetView = null;
        }
    }

}
