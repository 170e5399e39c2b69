/*
 * Media session callback that reports every media button event as handled without acting on it;
 * the controller passed in is not kept.
 */
package app.audio;

import android.content.Intent;
import android.media.session.MediaSession;

public class MediaButtonCallback extends MediaSession.Callback {
    public MediaButtonCallback(HeadsetAudioController ctrl) {
    }

    @Override
    public boolean onMediaButtonEvent(Intent intent) {
        return true;
    }
}
