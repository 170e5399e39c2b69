package standin;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * Stand-in for the device's audio out behind android.media.AudioTrack: Robolectric's own shadow takes
 * no static-mode 16-bit write, so a static track never initialises. This one takes that write whole,
 * as the device does (AudioTrack.write has checked the range), so the track initialises and plays;
 * the rest is Robolectric's.
 */
@Implements(AudioTrack.class)
public class AudioTrackShadow extends ShadowAudioTrack {
    @Implementation
    protected int native_write_short(short[] data, int offsetInShorts, int sizeInShorts, int format, boolean isBlocking) {
        return sizeInShorts;
    }
}
