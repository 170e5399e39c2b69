/*
 * Base activity that runs a SonarPen audio engine through a SonarPenController created in
 * onCreate. onResume starts recording when the stylus preference is SonarPen, first asking for
 * RECORD_AUDIO and READ_EXTERNAL_STORAGE if either is missing, and onPause stops it.
 * startRecording registers a headset-plug receiver, detects a wired headset, activates a media
 * session, loads an optional amplitude range from a settings file on external storage and launches
 * a PollLoop thread. The recording flag keeps start and stop paired, so a second start during
 * recording and a stop while idle both do nothing. Key-up events go to the pen engine before the
 * default handling.
 */
package app.mivinix.editor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.galvivel.app.mivinix.R;

import app.audio.HeadsetAudioController;
import app.audio.MediaButtonCallback;
import app.audio.PollLoop;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * Implements behaviour for activities which support SonarPen:
 * Ensures that SonarPen will be stopped if the user abandons the activity.
 * Ensures that SonarPen will be restarted when the user returns to the activity if SonarPen is enabled.
 * Handles permission requests for RECORD_AUDIO and READ_EXTERNAL_STORAGE
 */

abstract public class BaseSonarActivity extends DialogHostActivity {
    /**
     * Set in onCreate to a SonarPenController, and each use here casts it back to that type; the
     * null checks cover calls made before onCreate.
     */
    public PenController controller;
    /**
     * True only from a startRecording that reached the poll-thread launch until the next
     * stopRecording; onPause uses it to decide whether there is anything to stop.
     */
    public boolean recording;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    public static int permissionRequestCode = 100;
    /**
     * Set only when startIfPermitted has to ask for permissions; while it is null, permission
     * results are dropped.
     */
    public PermissionListener permissionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize builds the engine at once only when debugging is on; otherwise the engine is
        // created on the first getPenEngine call.
        controller = new SonarPenController(getApplicationContext());
        ((SonarPenController) controller).initialize();
    }

    public abstract void onPenTypeSelected(PenType penType);

    /**
     * Called after the pen engine has consumed a key event.
     */
    public abstract void onKeyHandled();

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (controller != null) {
            SonarPenController controller = (SonarPenController) this.controller;
            // Reads the penEngine field instead of calling getPenEngine, so a key press never
            // creates the engine; until the engine exists, or outside SonarPen mode, keys go
            // straight to the default handling.
            if (controller.penEngine != null && controller.isSonarPenMode()) {
                // A key the engine consumes is reported through onKeyHandled and is not passed to
                // super.
                if (controller.getPenEngine().handleKey(event)) {
                    onKeyHandled();
                    return true;
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Registers a view whose key and touch events are routed to the pen engine.
     *
     * @param view
     */
    public final void attachSonarView(View view) {
        if (controller != null) {
            SonarPenController sonarController = (SonarPenController) controller;
            // Stored even outside SonarPen mode, so a later startRecording can install listeners
            // on it through attachListeners.
            sonarController.targetView = view;
            if (sonarController.isSonarPenMode()) {
                sonarController.attachListeners();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a started session is torn down, and the engine already exists whenever recording is
        // true.
        if (recording) {
            if (controller != null) {
                stopRecording(((SonarPenController) controller).getPenEngine());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts on return only when the stylus preference says SonarPen; the recording check in
        // startRecording stops a second session from starting.
        boolean start = controller == null ? false : ((SonarPenController) controller).isSonarPenMode();
        if (start) startIfPermitted();
    }

    public final void startIfPermitted() {
        int recordAudioCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int readStorageCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Recording starts directly only when both permissions are granted; if either is missing,
        // both are requested and nothing starts here.
        if (recordAudioCheck != PackageManager.PERMISSION_GRANTED || readStorageCheck != PackageManager.PERMISSION_GRANTED) {
            permissionListener = new PermissionResultHandler(this);
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionRequestCode);
        } else {
            startRecording();
        }
    }

    /**
     * Static entry that starts recording on the given activity, with the same checks as a direct
     * startRecording call.
     */
    public static void startRecordingFor(BaseSonarActivity owner) {
        owner.startRecording();
    }

    public final void startRecording() {
        // Prevents a second PollLoop thread and a second receiver registration while a session
        // runs.
        if (!recording) {
            if (controller != null) {
                ((SonarPenController) controller).attachListeners();
                HeadsetAudioController engine = ((SonarPenController) controller).getPenEngine();
                engine.setState(0);
                if (engine.context != null) {
                    // The stopped flag marks the headset-plug receiver as registered. Setting it
                    // after registration keeps the receiver from being registered twice, and
                    // stopRecording unregisters only when the flag is set.
                    if (!engine.stopped) {
                        try {
                            engine.context.registerReceiver(engine, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        engine.stopped = true;
                    }
                }
                boolean audioSupported;
                // engine.context is used here without the null check above, so the engine must
                // have a context at this point.
                AudioManager audioManager = (AudioManager) engine.context.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager == null) {
                    audioSupported = false;
                } else {
                    audioSupported = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Any wired headset or wired headphones among all devices sets
                        // headsetPlugged; when none is found, the field keeps its earlier value.
                        AudioDeviceInfo[] devices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
                        for (AudioDeviceInfo device : devices) {
                            if (device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET || device.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES) {
                                engine.headsetPlugged = true;
                            }
                        }
                    } else {
                        // Before Android M only isWiredHeadsetOn is available, and its answer,
                        // true or false, is copied as it is.
                        engine.headsetPlugged = audioManager.isWiredHeadsetOn();
                    }
                }
                // This is a labelled block so a missing permission can leave it with break. That
                // skips the settings file and the poll thread, and recording stays false, so the
                // next start (e.g. after the permission is granted) runs again.
                setup:
                if (!audioSupported) {
                    // No audio service available
                    engine.sessionState = 2;
                    engine.setState(-1);
                } else {
                    // Below Lollipop there is no runtime recording check and no media session, and
                    // setup goes straight to the settings file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int check = ContextCompat.checkSelfPermission(engine.context, Manifest.permission.RECORD_AUDIO);
                        if (check != PackageManager.PERMISSION_GRANTED) {
                            // Recording permission missing
                            engine.sessionState = 1;
                            engine.setState(-1);
                            break setup;
                        } else {
                            // The session is built once and kept across stops; stopRecording only
                            // deactivates it, and each start reactivates it here.
                            if (engine.mediaSession == null) {
                                engine.mediaSession = new MediaSession(engine.context, "SONICPEN");
                                engine.mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
                                engine.mediaSession.setCallback(new MediaButtonCallback(engine));
                                // Advertising a playing state with play and pause actions lets the
                                // system route headset media-button presses to this session's
                                // MediaButtonCallback.
                                PlaybackState.Builder stateBuilder = new PlaybackState.Builder()
                                        .setActions(
                                                PlaybackState.ACTION_PLAY |
                                                        PlaybackState.ACTION_PAUSE |
                                                        PlaybackState.ACTION_PLAY_PAUSE)
                                        .setState(PlaybackState.STATE_PLAYING, 0, 0, 1);
                                engine.mediaSession.setPlaybackState(stateBuilder.build());
                                engine.mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS | MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
                            }
                            engine.mediaSession.setActive(true);
                        }
                    }
                    File sdCard = Environment.getExternalStorageDirectory();
                    if (sdCard != null) {
                        // Settings live in a SonarPen folder at the root of external storage,
                        // created when absent, so the file read is <root>/SonarPen/manual.setting.
                        String path = sdCard.getAbsolutePath() + "/" + "SonarPen" + "/";
                        File dirSonarPen = new File(path);
                        if (!dirSonarPen.exists()) {
                            dirSonarPen.mkdirs();
                        }
                        final String SONAR_PEN_SETTING_FILE = "manual.setting";
                        File settingFile = new File(dirSonarPen, SONAR_PEN_SETTING_FILE);
                        if (settingFile.exists()) {
                            // Stays empty when reading fails, so a read error skips the JSON step
                            // and leaves the range as it was.
                            String content = "";
                            try {
                                FileInputStream in = new FileInputStream(settingFile);
                                BufferedReader reader = new BufferedReader(
                                        new InputStreamReader(in));
                                StringBuilder out = new StringBuilder();
                                String line;
                                // Lines are joined with newline separators, which the JSON parser
                                // ignores.
                                while ((line = reader.readLine()) != null) {
                                    out.append(line);
                                    out.append("\n");
                                }
                                reader.close();
                                content = out.toString();
                                in.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (content.length() > 0) {
                                try {
                                    JSONObject json = new JSONObject(content);
                                    // Both keys must be present; a file with only one of them, or
                                    // invalid JSON, leaves useCustomRange and the range as they
                                    // were.
                                    if (json.has("minAmp") && json.has("maxAmp")) {
                                        engine.useCustomRange = true;
                                        // Values are read as doubles and narrowed to float, so a
                                        // minAmp of 0.125 becomes 0.125f.
                                        engine.rangeMin = (float) json.getDouble("minAmp");
                                        engine.rangeMax = (float) json.getDouble("maxAmp");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // These resets run on every start, so a session never inherits the counter or
                    // the quiet flag of the one before.
                    engine.running = true;
                    engine.quiet = false;
                    engine.counter = 0;
                    engine.setState(1);
                    // Initialise audio parameters
                    audioManager = (AudioManager) engine.context.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        // The current music-stream volume is stored in savedVolume before polling
                        // begins; stopRecording calls restoreVolume when the session ends.
                        engine.savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    } else {
                        engine.savedVolume = 0;
                    }
                    // Each start launches its own PollLoop thread, so the recording flag set below
                    // must stay true until stopRecording.
                    new Thread(new PollLoop(engine)).start();
                    // 0 marks a started session. stopRecording sets -1, and the failure branches
                    // above set 1 or 2.
                    engine.sessionState = 0;
                    recording = true;
                }
            }
        }
        // The toast appears whenever SonarPen mode is on, including calls made while a session was
        // already running.
        boolean started = controller != null && ((SonarPenController) controller).isSonarPenMode();
        if (started) {
            int result = ((SonarPenController) controller).getPenEngine().sessionState;
            Context context = getApplicationContext();
            // Only sessionState 1, the missing-permission case, selects the not-starting message;
            // every other value selects the starting one.
            int messageId = result == 1 ? R.string.toast_msg_not_starting_sonar_pen : R.string.toast_msg_starting_sonar_pen;
            Toast.makeText(context, getString(messageId), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each teardown step depends only on state set earlier: the media session is deactivated only
     * if it exists, and the receiver is unregistered only if the stopped flag shows it was
     * registered.
     */
    private void stopRecording(HeadsetAudioController engine) {
        engine.stopRecording();
        engine.setState(4);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (engine.mediaSession != null) {
                engine.mediaSession.setActive(false);
            }
        }
        engine.restoreVolume();
        engine.stopTone();
        if (engine.stopped) {
            try {
                engine.context.unregisterReceiver(engine);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the flag stops a later stop from unregistering a receiver that is no longer
            // registered.
            engine.stopped = false;
        }
        engine.running = false;
        // Setting -1 here and recording to false marks the session as ended, so the next onResume
        // can start a new one.
        engine.sessionState = -1;
        recording = false;
    }

    /**
     * Carries no methods; the stored listener is cast to PermissionResultHandler before use.
     */
    interface PermissionListener {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only for this activity's request code, and only after
        // startIfPermitted made a request in this instance.
        if (requestCode == permissionRequestCode && permissionListener != null) {
            ((PermissionResultHandler) permissionListener).onPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
