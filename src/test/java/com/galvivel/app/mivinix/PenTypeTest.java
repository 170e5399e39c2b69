package com.galvivel.app.mivinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.audio.HeadsetAudioController;
import app.input.ToolTouchTracker;
import app.mivinix.editor.PenType;
import app.mivinix.editor.SonarPenController;
import app.mivinix.editor.StylusPreferences;
import app.pen.tool.ToolButtonModel;
import app.touch.TouchDispatcher;
import app.touch.tooltype.FingerToolValidator;
import app.touch.tooltype.StylusToolValidator;
import com.galvivel.lib.mivinix.ToolView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.mivinix.editor.PageFinderTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;

/** Pen chooser, SonarPen start/stop with permissions, headset button and fullscreen, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PenTypeTest {
    /** The database is one per process: each test starts on an empty one. */
    @Before
    public void freshDatabase() throws Exception {
        PageFinderTest.closeDatabase();
    }

    @SuppressWarnings("unchecked")
    private final ActivityController<MainActivity>[] holder = new ActivityController[1];
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the pen chooser from the editor menu, taps the item at this index, then OK. */
    private static void choose(MainActivity activity, int index) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_pen_chooser));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static Class<?> validator(MainActivity activity) {
        TouchDispatcher dispatcher = (TouchDispatcher) activity.getEditorView().touchEventHandler;
        return ((ToolTouchTracker) dispatcher.handler).toolValidator.getClass();
    }

    private static HeadsetAudioController engine(MainActivity activity) {
        return ((SonarPenController) activity.controller).getPenEngine();
    }

    private boolean registered(HeadsetAudioController engine) {
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == engine);
    }

    @Test
    public void eachChoiceSetsPreferenceAndValidatorAndARestartKeepsIt() {
        MainActivity activity = MainActivityStartTest.start(holder);
        choose(activity, 1);
        assertEquals(PenType.S_PEN, StylusPreferences.getStylusType(app, PenType.FINGER));
        assertEquals(StylusToolValidator.class, validator(activity));
        assertTrue(activity.getToolSwView().selectionModeHidden);
        // the switch's drawn model hides the selection icon as the view does
        assertTrue(activity.getToolSwView().swTool.selectionHidden);
        choose(activity, 0);
        assertEquals(PenType.FINGER, StylusPreferences.getStylusType(app, PenType.S_PEN));
        assertEquals(FingerToolValidator.class, validator(activity));
        assertFalse(activity.getToolSwView().selectionModeHidden);
        assertFalse(activity.getToolSwView().swTool.selectionHidden);
        choose(activity, 1);
        holder[0].pause().stop().destroy();

        MainActivity second = MainActivityStartTest.start(holder);
        assertEquals(StylusToolValidator.class, validator(second));
        assertTrue(second.getToolSwView().selectionModeHidden);
    }

    @Test
    public void sonarPenRecordsWhenPermittedUntilPauseAndFallsBackToFingerWhenDenied() {
        MainActivity activity = MainActivityStartTest.start(holder);
        HeadsetAudioController engine = engine(activity);
        // denied: the choice asks for both permissions, and the refusal falls back to the finger
        choose(activity, 2);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.recording);
        activity.onRequestPermissionsResult(100,
                new String[] {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(PenType.FINGER, StylusPreferences.getStylusType(app, PenType.SONAR_PEN));
        assertEquals(FingerToolValidator.class, validator(activity));

        // granted, a wired headset plugged in: recording starts with the poll loop, the headset receiver and the
        // headset known, and pause stops both
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf(app.getSystemService(AudioManager.class)).addOutputDevice(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), false);
        choose(activity, 2);
        assertTrue(activity.recording);
        assertTrue(engine.headsetPlugged);
        assertTrue(engine.running);
        assertTrue(registered(engine));
        assertEquals(StylusToolValidator.class, validator(activity));
        holder[0].pause();
        assertFalse(activity.recording);
        assertFalse(engine.running);
        assertFalse(registered(engine));
    }

    /** What the SonarPen's microphone hears with no press (at 0 the engine calibrates into quiet mode). */
    private volatile short level;
    /** While set, a touching finger is the pen pressed: the level rises to 1.3, 1.7 then a steady 1.8 times. */
    private volatile boolean penPressed;
    private final AtomicInteger pressedReads = new AtomicInteger();
    private HeadsetAudioController sonar;
    /** While set, the microphone is busy: the first recorder fails, as one that could not start, and the second reads short. */
    private volatile boolean micBusy;
    /** The recorders the engine read from, in order. */
    private final List<AudioRecord> recorders = new CopyOnWriteArrayList<>();

    /** Starts the app with SonarPen granted, plugs the headset and waits until the quiet engine plays its tone. */
    private MainActivity startSonarPen() throws InterruptedException {
        // a microphone paced like the real one
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                if (!recorders.contains(record)) recorders.add(record);
                if (micBusy && record == recorders.get(0)) throw new IllegalStateException("startRecording() called on an uninitialized AudioRecord.");
                if (micBusy && record == recorders.get(1)) return sizeInShorts / 2;
                try {
                    Thread.sleep(2);
                } catch (InterruptedException ignored) {
                }
                int n = penPressed && sonar.touchActive ? Math.min(pressedReads.getAndIncrement(), 2) : -1;
                Arrays.fill(audioData, offsetInShorts, offsetInShorts + sizeInShorts,
                        (short) (n < 0 ? level : level * new int[] {13, 17, 18}[n] / 10));
                return sizeInShorts;
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        StylusPreferences.setStylusType(app, PenType.SONAR_PEN);
        MainActivity activity = MainActivityStartTest.start(holder);
        sonar = engine(activity);
        assertTrue(activity.recording);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        idle();
        // the poll loop runs on its own thread in real time (Robolectric's SystemClock.sleep would not wait)
        for (int i = 0; i < 500 && !sonar.isToneRunning(); i++) Thread.sleep(10);
        assertTrue(sonar.quiet);
        assertTrue(sonar.isToneRunning());
        return activity;
    }

    @Test
    public void aRaisedLevelUnderAFingerDrawsASonarPenStrokeAndASteadyOneDrawsNone() throws InterruptedException {
        MainActivity activity = startSonarPen();
        String page = activity.getMyController().pageUuid;
        level = 1000;
        for (int i = 0; i < 500 && sonar.lastLevel == 0; i++) Thread.sleep(10);
        View view = activity.getEditorView();
        MainActivityStartTest.drag(view, 100, 100, 300, 100);

        penPressed = true;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t, MotionEvent.ACTION_DOWN, 100, 200));
        // the poll loop hears the rise (the touch's own read is skipped while the loop reads): the moves are the pen's
        for (int i = 0; i < 500 && pressedReads.get() < 2; i++) Thread.sleep(10);
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100 + 40 * i, 200));
        }
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 60, MotionEvent.ACTION_UP, 300, 200));
        idle();
        assertEquals(1, EditorDrawTest.commands(activity, page, "ADD_STROKE", 1));
        holder[0].pause();
    }

    @Test
    public void aRecorderThatFailsOrReadsShortIsReleasedAndTheNextReadOpensANewOne() throws InterruptedException {
        micBusy = true;
        // the engine calibrates into quiet mode on the third recorder
        startSonarPen();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, recorders.get(0).getState());
        assertEquals(AudioRecord.STATE_UNINITIALIZED, recorders.get(1).getState());
        holder[0].pause();
    }

    @Test
    public void headsetHookMovesTheToolSwitchToTheNextMode() throws InterruptedException {
        MainActivity activity = startSonarPen();
        MyToolSwView sw = activity.getToolSwView();
        assertEquals(ToolButtonModel.ToolMode.PEN, sw.swTool.mode);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        assertEquals(ToolButtonModel.ToolMode.ERASER, sw.swTool.mode);
        holder[0].pause();
    }

    @Test
    public void fullscreenHidesTheActionBarAndTheExitIconBringsItBack() {
        MainActivity activity = MainActivityStartTest.start(holder);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_fullscreen));
        idle();
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        ToolView tv = activity.getToolView();
        assertTrue(tv.getFullscreenExitIconVisible());
        long t = SystemClock.uptimeMillis();
        tv.dispatchTouchEvent(MainActivityStartTest.finger(t, t, MotionEvent.ACTION_DOWN,
                tv.fullscreenExitTool.bounds.centerX(), tv.fullscreenExitTool.bounds.centerY()));
        idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertFalse(tv.getFullscreenExitIconVisible());
    }
}
