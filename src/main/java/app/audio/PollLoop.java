/*
 * Runnable loop that keeps reading levels through processLevel while the controller's running flag
 * is set. While no headset is plugged it instead reports state 5, drops the recorder, resets
 * pressure and calibration, and waits 100 ms per pass. Once running is cleared it releases the
 * recorder, restores the volume and clears the press fields.
 */
package app.audio;

public class PollLoop implements Runnable {
    public final HeadsetAudioController owner;

    public PollLoop(HeadsetAudioController controller) {
        owner = controller;
    }

    @Override
    public void run() {

        while (owner.running) {
            if (owner.headsetPlugged) {
                owner.processLevel();
            } else {
                owner.setState(5);
                owner.stopRecording();
                owner.counter = 0;
                owner.pressure = 0.0F;
                owner.keyDown = false;
                owner.quiet = false;
                // Resetting calibrating makes the next plug-in measure quietness again before the
                // tone starts.
                owner.calibrating = true;

                try {
                    Thread.sleep(100L);
                } catch (Exception ignored) {
                }
            }
        }

        owner.stopRecording();
        owner.restoreVolume();
        owner.counter = 0;
        owner.pressure = 0.0F;
        owner.keyDown = false;
        owner.quiet = false;
    }
}
