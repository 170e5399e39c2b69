/*
 * Plays a 16 kHz tone on the right channel of a plugged headset and watches the microphone level,
 * turning rises in that level into a pressure value that is attached to touch events. A polling
 * loop calls processLevel repeatedly, and each call reads one block through readSamples into rms.
 * While no tone plays, processLevel counts calibration reads and then decides whether the input is
 * quiet enough to start the tone; while the tone plays, it maps rises of rms into pressure and
 * state codes. remapTouch reads that pressure to rewrite one finger pointer as a stylus, while
 * handleKey and onReceive feed headset button and plug changes into the same public fields. State
 * changes go out through setState to the listener.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.media.session.MediaSession;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.editor.input.pen.PenEventListener;

public class HeadsetAudioController extends BroadcastReceiver {
    /**
     * Every rate-dependent value below assumes 44100 samples per second, for both recording and
     * playback.
     */
    private static final int sampleRate = 44100;
    public Context context = null;
    /**
     * One full read fills all 735 shorts, which is 1/60 s of mono audio at 44100 Hz.
     */
    public short[] samples = new short[735];
    public AudioTrack audioTrack = null;
    /**
     * Clearing this ends the PollLoop loop, which then stops recording and restores the volume.
     */
    public boolean running = false;
    /**
     * Counts calibration reads; it goes back to 0 when the tone starts or stops, and is set to 100
     * once a non-zero pressure is computed.
     */
    public int counter = 0;
    /**
     * Pressure in 0..1, computed in processLevel; 0 means no press, and any press is at least
     * 0.011.
     */
    public float pressure = 0;
    /**
     * True when calibration found rms below 50; only then is the tone started, are touches
     * remapped and is the headset hook key consumed.
     */
    public boolean quiet = false;
    public boolean keyDown = false;
    public boolean touchActive = false;
    /**
     * Level against which rises are judged: a rise counts when it lies between 20% and 50% of this
     * value; it follows rms except while state is 3.
     */
    public float referenceLevel = 405.0f;
    /**
     * processLevel only ever raises this, to the highest rms above 100 seen while the tone plays.
     */
    public float peakLevel = 0;
    public boolean calibrating = true;
    public int savedVolume = 0;
    /**
     * Recorder buffer size in bytes, at least 1470, which is 735 16-bit samples, so one full read
     * of samples always fits.
     */
    public static final int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT), 1470);
    public AudioRecord recorder;
    public PenEventListener listener = null;

    /**
     * Id of the pointer currently reported as a stylus, or -1 when there is none.
     */
    public int activePointer = -1;
    /**
     * Id of the pointer that went down last; it picks the pen pointer when no usable finger size
     * is known.
     */
    public int downPointer = -1;

    public boolean headsetPlugged = false;

    public MediaSession mediaSession = null;
    public int sessionState = -1;

    /**
     * Last code passed to setState, starting at 0; processLevel checks for 3 to keep
     * referenceLevel fixed during a press.
     */
    public int state = 0;

    /**
     * Finger size taken from the first non-pen pointer: -1 means not yet measured, 0 means the
     * device reported a size of exactly 0 or 1, otherwise pointers smaller than this count as the
     * pen.
     */
    public float baseSize = -1.0f;
    /**
     * When set, pressure maps rangeMin..rangeMax linearly onto 0..1 instead of minLevel..20000.
     */
    public boolean useCustomRange = false;
    public float rangeMin = 0.0f;
    public float rangeMax = 0.0f;

    /**
     * rms at the start of a press, used as the zero of the pressure scale; 0 means not yet set.
     */
    public float minLevel = 0.0f;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean wasPlugged;
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            wasPlugged = this.headsetPlugged;
            this.headsetPlugged = intent.getIntExtra("state", 0) > 0;
            if (wasPlugged != this.headsetPlugged && !this.headsetPlugged) {
                this.stopTone();
                this.restoreVolume();
            }
        }
    }

    public HeadsetAudioController(Context context) {
        this.context = context;
    }

    /**
     * Needs headsetPlugged and does nothing while the tone already plays. It raises the music
     * stream to its maximum volume and builds the static track on first use. It sets state -2 when
     * no usable track could be made, and resets counter to 0 in either case.
     */
    public final void startTone() {
        AudioManager am;
        if (this.headsetPlugged) {
            if (!isToneRunning()) {
                am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                }

                if (audioTrack == null) {
                    // One second of interleaved stereo: 44100 frames times 2 channels gives 88200
                    // shorts.
                    short[] toneData = new short[sampleRate*2];

                    // stereo frames: left channel silent, right channel a sine wave
                    int sampleIndex;
                    // sampleIndex advances 2 per stereo frame, so the phase per frame is 2*2π/5.5125. At
                    // 44100 Hz that is 44100*2/5.5125 = 16000 Hz.
                    for (sampleIndex = 0; sampleIndex < toneData.length; sampleIndex += 2) {  //  44100*2
                        double step = sampleIndex * 6.283185307179586 / 5.5125;
                        short sinVal = (short) ((int) (Math.sin(step) * 32767.0));
                        toneData[sampleIndex + 0] = 0;
                        toneData[sampleIndex + 1] = sinVal;
                    }

                    // The size is given in bytes, so 88200 shorts need 176400; MODE_STATIC writes
                    // the whole buffer once and then replays it.
                    this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, toneData.length * 2, AudioTrack.MODE_STATIC);
                    // The track is kept only if it stays initialised both after construction and
                    // after the write; otherwise it is released.
                    if (this.audioTrack.getState() != AudioTrack.STATE_UNINITIALIZED) {
                        this.audioTrack.write(toneData, 0, toneData.length);
                        if (this.audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                            // The loop end is counted in frames: 88200/2/2 = 22050, the first half
                            // second. That span holds exactly 22050*2/5.5125 = 8000 cycles, so the
                            // loop joins without a phase jump; -1 loops forever.
                            this.audioTrack.setLoopPoints(0, toneData.length/2/2, -1);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                this.audioTrack.setVolume(100.0f);
                            }
                        } else {
                            this.audioTrack.release();
                            this.audioTrack = null;
                        }
                    } else {
                        this.audioTrack.release();
                        this.audioTrack = null;
                    }
                }

                if (this.audioTrack == null) {
                    // -2 tells the listener that no tone could be produced.
                    this.setState(-2);
                } else {
                    this.audioTrack.play();
                }

                this.counter = 0;
            }
        }
    }

    /**
     * Creates the recorder on demand, starts it, and needs one full read of 735 samples to
     * succeed. The level is sqrt(sum of squares / 367), using integer division; for 735 samples of
     * 100 that is 7350000/367 = 20027, and sqrt gives about 141.5. A short read returns false and
     * leaves rms unchanged.
     */
    public final boolean readSamples() {
        int index = 0;
        if (this.recorder == null) {
            this.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }

        if (this.recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            this.recorder.startRecording();
        }

        if (this.recorder.read(this.samples, 0, this.samples.length) >= this.samples.length) {      //  735
            long sum = 0L;

            short[] data;
            int length;
            for (length = (data = this.samples).length; index < length; ++index) {
                short sample = data[index];
                // Each square fits in an int (at most 32768*32768 = 2^30), and summing in a long
                // keeps 735 of them from overflowing.
                sum += sample * sample;
            }

            this.rms = (float) Math.sqrt(sum / (this.samples.length / 2));
            return true;
        } else {
            return false;
        }
    }

    /**
     * The listener hears only real changes, but the field is updated either way, so this works
     * with no listener set.
     */
    public final void setState(int newState) {
        if (this.state != newState && this.listener != null) {
            this.listener.onStateChanged(newState);
        }

        this.state = newState;
    }

    /**
     * Rewrites a touch event so that one finger pointer is reported as a stylus carrying the
     * current pressure. Down events also take a level reading through processLevel right away.
     * Lifting the pen pointer yields one final stylus copy with zero pressure. Other events pass
     * through unchanged unless quiet, in which case a new event is built, so the caller gets
     * either the original or a new object.
     */
    public MotionEvent remapTouch(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int previousPointer;
        int actionMasked = event.getActionMasked();
        MotionEvent.PointerProperties[] pointerProperties;
        int index;

        if (actionMasked != MotionEvent.ACTION_POINTER_DOWN && actionMasked != MotionEvent.ACTION_DOWN && actionMasked != MotionEvent.ACTION_MOVE) {
            if (actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_UP) {
                previousPointer = this.activePointer;
                // ACTION_UP always ends the pen, whereas a pointer-up ends it only when it lifts
                // the active pointer.
                if (actionMasked == MotionEvent.ACTION_POINTER_UP && previousPointer == event.getPointerId(event.getActionIndex()) || actionMasked == MotionEvent.ACTION_UP) {
                    this.activePointer = -1;
                    this.touchActive = false;
                }

                // the pen pointer was lifted: report it once more as a stylus with no pressure
                if (this.activePointer == -1 && previousPointer != -1) {
                    this.setState(2);
                    pointerProperties = new MotionEvent.PointerProperties[pointerCount];
                    MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[pointerCount];

                    for (index = 0; index < pointerCount; ++index) {
                        MotionEvent.PointerProperties props = new MotionEvent.PointerProperties();
                        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();

                        try {
                            event.getPointerCoords(index, coords);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        props.id = event.getPointerId(index);
                        props.toolType = event.getToolType(index);
                        if (previousPointer == event.getPointerId(index)) {
                            props.toolType = MotionEvent.TOOL_TYPE_STYLUS;
                            coords.pressure = 0.0F;
                        }

                        pointerProperties[index] = props;
                        pointerCoords[index] = coords;
                    }

                    return MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), pointerCount, pointerProperties, pointerCoords, event.getMetaState(), event.getButtonState(), event.getXPrecision(), event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags(), event.getSource(), event.getFlags());
                }

                // Up events that did not end a pen are returned unchanged, even while quiet.
                return event;
            }
        } else {
            this.touchActive = true;
            if (actionMasked != MotionEvent.ACTION_MOVE) {
                // processLevel returns at once if a read is already running, so the level is not
                // always refreshed here.
                this.processLevel();
                this.downPointer = event.getPointerId(event.getActionIndex());
            }
        }

        // Cancel and any other action not handled above also arrive here.
        if (!this.quiet) {
            return event;
        } else {
            pointerProperties = new MotionEvent.PointerProperties[pointerCount];
            MotionEvent.PointerCoords[] remappedCoords = new MotionEvent.PointerCoords[pointerCount];

            for (int i = 0; i < pointerCount; ++i) {
                MotionEvent.PointerProperties props = new MotionEvent.PointerProperties();
                MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
                event.getPointerCoords(i, coords);
                props.id = event.getPointerId(i);
                props.toolType = event.getToolType(i);
                // Only finger pointers during a touch can become the pen. The active pointer keeps
                // that role; otherwise the candidate is a pointer smaller than baseSize or, when
                // no size is usable, the last pointer down.
                boolean fingerTouch = this.touchActive && props.toolType == MotionEvent.TOOL_TYPE_FINGER;
                int penPointer;
                if (fingerTouch) {
                    if (this.activePointer != event.getPointerId(i)) {
                        if (this.baseSize > 0f) {
                            penPointer = this.baseSize > event.getSize(i) ? 1 : 0;
                        } else {
                            penPointer = this.downPointer == event.getPointerId(i) ? 1 : 0;
                        }
                    } else {
                        penPointer = 1;
                    }
                } else {
                    penPointer = 0;
                }

                if (penPointer != 0) {

                    // 0.01 sits just below the 0.011 floor that processLevel gives any press, so
                    // any press lets a candidate take over.
                    if (this.activePointer == -1 && (double) this.pressure > 0.01 && this.touchActive) {
                        this.activePointer = event.getPointerId(i);
                    }

                    // the active pointer is reported as a stylus with the measured pressure
                    if (this.activePointer == event.getPointerId(i) && this.touchActive) {
                        props.toolType = MotionEvent.TOOL_TYPE_STYLUS;
                        coords.pressure = this.pressure;
                    }
                } else {
                    // The first non-pen pointer fixes baseSize, and sizes of exactly 0 or 1 store
                    // 0, which makes later choices fall back to downPointer.
                    if (this.baseSize == -1f) {
                        if (event.getSize(i) == 0f || event.getSize(i) == 1f) {
                            this.baseSize = 0f;
                        } else {
                            this.baseSize = event.getSize(i);
                        }
                    }

                }

                pointerProperties[i] = props;
                remappedCoords[i] = coords;
            }

            return MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), pointerCount, pointerProperties, remappedCoords, event.getMetaState(), event.getButtonState(), event.getXPrecision(), event.getYPrecision(), event.getDeviceId(), event.getEdgeFlags(), event.getSource(), event.getFlags());
        }
    }

    /**
     * Consumes the headset hook key only while quiet and tracks in keyDown whether it is held; the
     * listener is told on each down. processLevel forces pressure to 0 while keyDown is set. Other
     * keys return false so normal handling continues.
     */
    public boolean handleKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK && this.quiet) {
            this.keyDown = event.getAction() == KeyEvent.ACTION_DOWN;
            if (this.keyDown && this.listener != null) {
                this.listener.onButtonPressed();
            }

            return true;
        } else {
            return false;
        }
    }

    public float rms = 0.0f;

    public SampleHistory buffers = new SampleHistory();

    public boolean processing = false;
    public boolean stopped = false;

    public double lastLevel = 0.0;

    /**
     * A call made while another is still running returns at once. Each call reads one block;
     * before the tone plays it counts calibration reads, and while the tone plays it turns rises
     * of rms into pressure. Levels of 100 or less leave pressure, state and lastLevel untouched.
     */
    public final void processLevel() {
        if (!this.processing) {
            this.processing = true;

            try {
                boolean samplesRead = this.readSamples();
                if (samplesRead) {      // 采样正常读取
                    boolean toneRunning = this.isToneRunning();

                    if (!toneRunning) {
                        // after more than 80 reads, a quiet input enables the tone
                        if (this.calibrating) {
                            if (this.counter > 80) {
                                this.calibrating = false;
                                // A level under 50 marks the input as quiet, giving state 6 and
                                // starting the tone; otherwise the state is 7 and any tone stops.
                                this.quiet = rms < 50;
                                if (this.quiet) {
                                    this.setState(6);
                                    this.startTone();
                                } else {
                                    this.setState(7);
                                    this.stopTone();
                                }

                                this.pressure = 0.0F;
                                this.keyDown = false;
                                // With lastLevel at 0, the first reading after the tone starts
                                // cannot begin a press unless a touch is active.
                                this.lastLevel = 0.0;
                            } else {
                                this.counter++;
                            }
                        }

                    } else if (this.keyDown) {
                        this.pressure = 0.0F;
                    } else if (this.rms > 100.0F) {

                        // During a press (state 3) the reference keeps its value from before the
                        // press, so later rises are still judged against it.
                        if (this.state != 3) {
                            this.referenceLevel = this.rms;
                        }

                        if (this.peakLevel < this.rms) {
                            this.peakLevel = this.rms;
                        }

                        if (this.quiet) {

                            // No press is taken unless the rise over lastLevel is above 20% and
                            // below 50% of referenceLevel and both lastLevel and counter are
                            // non-zero; an active touch overrides this. Example: lastLevel 1000
                            // and rms 1300 set referenceLevel to 1300, and the rise of 300 lies
                            // between 260 and 650, so a press starts.
                            if ((!((double) this.rms - this.lastLevel > (double) this.referenceLevel * 0.2)
                                    || !((double) this.rms - this.lastLevel > 0.0)
                                    || !((double) this.rms - this.lastLevel < (double) this.referenceLevel * 0.5)
                                    || this.lastLevel == 0.0
                                    || this.counter == 0)
                                    && !touchActive) {
                                setState(2);
                                this.pressure = 0.0F;
                            } else {
                                // remember the lowest level of a clear rise as the pressure baseline
                                if ((double) this.rms - this.lastLevel > (double) this.referenceLevel * 0.2
                                        && this.lastLevel != 0.0
                                        && this.counter != 0
                                        && (this.minLevel == 0.0f
                                        || this.minLevel > this.rms && (double) this.minLevel < 1.5 * (double) this.rms)) {
                                    minLevel = rms;
                                }

                                // Pressure is computed when rms is above a set minLevel, or on a
                                // clear rise. Continuing the example, minLevel becomes 1300, so
                                // pressure is 0/18700 and is lifted to 0.011; a later rms of 5000
                                // then gives (5000-1300)/18700, about 0.198.
                                if ((!(this.rms > this.minLevel) || !(this.minLevel > 0.0f))
                                        && !((double) this.rms - this.lastLevel > (double) this.referenceLevel * 0.2)) {
                                    this.counter = 0;
                                    this.pressure = 0.0F;
                                } else {
                                    this.setState(3);

                                    if (this.useCustomRange) {
                                        this.pressure = (this.rms - this.rangeMin) / (this.rangeMax - this.rangeMin);
                                    } else {
                                        this.pressure = (this.rms - this.minLevel) / (20000.0F - this.minLevel);
                                    }

                                    if (this.pressure > 1.0F) {
                                        this.pressure = 1.0F;
                                    } else {
                                        // Values below 0.015, negatives included, become 0.011, so
                                        // a press never reports zero.
                                        if (this.pressure < 0.015) {
                                            this.pressure = 0.011F;
                                        }
                                    }
                                }
                            }

                            if (this.pressure != 0.0F) {
                                // A counter of 100 marks a recent press, which lets the next
                                // reading take a rise without a touch.
                                this.counter = 100;
                            }

                        }

                        // Only readings above 100, taken with the tone playing and the key up,
                        // become the previous level.
                        this.lastLevel = this.rms;
                    }

                } else {
                    // A short read also releases the recorder and resets baseSize and minLevel.
                    stopRecording();
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A recorder that failed to start or read is dropped too, so the next read opens
                // a new one.
                stopRecording();
            }


            // This is cleared outside the try, so an exception cannot leave later calls returning
            // early.
            this.processing = false;
        }
    }

    /**
     * Stop errors are ignored, and the recorder is released. Clearing the reference makes the next
     * read create a recorder. Base size and pressure baseline are measured again.
     */
    public final void stopRecording() {
        if (this.recorder != null) {
            try {
                this.recorder.stop();
            } catch (Exception ignored) {
            }

            this.recorder.release();
            this.recorder = null;
        }

        this.baseSize = -1.0F;
        this.minLevel = 0.0F;

    }

    /**
     * Sets the music stream to savedVolume, undoing the maximum set by startTone; flag 0 shows no
     * volume UI.
     */
    public final void restoreVolume() {
        AudioManager am = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, this.savedVolume, 0);
        }

    }

    /**
     * Only a playing track counts, so a track that exists but is stopped or paused is treated as
     * not running.
     */
    public final boolean isToneRunning() {
        return this.audioTrack != null && this.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    /**
     * Acts only while the tone plays: it stops and releases the track, so the next startTone
     * builds a fresh one, and resets counter.
     */
    public final void stopTone() {
        if (this.isToneRunning()) {
            this.audioTrack.stop();
            this.audioTrack.release();
            this.audioTrack = null;
            this.counter = 0;
        }
    }

    /**
     * Parallel arrays of 1024 ids, states and timestamps with a fill count; the private
     * constructor leaves creation to the enclosing controller.
     */
    public class SampleHistory {
        public int[] ids = new int[1024];
        public int[] states = new int[1024];
        public long[] timestamps = new long[1024];
        public int size = 0;

        private SampleHistory() {
        }
    }
}
