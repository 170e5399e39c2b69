package com.galvivel.app.mivinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.db.item.PageEntity;
import app.mivinix.db.PageRepository;
import app.stroke.filter.StrokeStore;

import app.mivinix.editor.PageFinderTest;

import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** MainActivity under Robolectric: the editor opens on the active page, and a restart keeps page and strokes. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    /** The database is one per process: each test starts on an empty one. */
    @Before
    public void freshDatabase() throws Exception {
        PageFinderTest.closeDatabase();
    }


    /** Starts MainActivity and waits until the page has loaded (the loading overlay is gone). */
    public static MainActivity start(ActivityController<MainActivity>[] holder) {
        // FileProvider keeps each authority's folders for the process; Robolectric gives each test new ones
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        holder[0] = controller;
        MainActivity activity = controller.get();
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity.getEditorView().getWidth() > 0 && activity.isEditorMode()) break;
            // a real wait for the page loader's thread: Robolectric's SystemClock.sleep only moves its clock
            LockSupport.parkNanos(10_000_000L);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static int strokeCount(MainActivity activity) {
        return ((StrokeStore) activity.getMyController().strokeSource).strokes.size();
    }

    /** A finger drag across the editor view. */
    public static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(finger(t, t, MotionEvent.ACTION_DOWN, x0, y0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(finger(t, t + 10 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10));
        }
        view.dispatchTouchEvent(finger(t, t + 120, MotionEvent.ACTION_UP, x1, y1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MotionEvent finger(long down, long time, int action, float x, float y) {
        MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
        pp.id = 0;
        pp.toolType = MotionEvent.TOOL_TYPE_FINGER;
        MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
        pc.x = x;
        pc.y = y;
        pc.pressure = 1f;
        pc.size = 1f;
        return MotionEvent.obtain(down, time, action, 1, new MotionEvent.PointerProperties[] {pp},
                new MotionEvent.PointerCoords[] {pc}, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void startsOnTheActivePageAndKeepsItsStrokesOverARestart() {
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity>[] holder = new ActivityController[1];
        MainActivity first = start(holder);

        // the editor shows, not the loading overlay, the finder or the trash
        assertTrue(first.isEditorMode());
        assertTrue(first.getEditorView().isShown());
        assertNotNull(first.getEditorFragment());
        // the page was created on this first start and is the active one
        String pageUuid = first.getMyController().pageUuid;
        PageEntity page = (PageEntity) ((PageRepository) first.getSession()).findPage(pageUuid);
        assertNotNull(page);
        assertTrue(page.active);
        assertEquals(0, strokeCount(first));

        drag(first.getEditorView(), 100, 100, 200, 200);
        assertEquals(1, strokeCount(first));
        holder[0].pause().stop().destroy();

        MainActivity second = start(holder);
        assertTrue(second.isEditorMode());
        assertEquals(pageUuid, second.getMyController().pageUuid);
        assertEquals(1, strokeCount(second));
        // the paper view draws the page's strokes from its controller: the stroke is among them
        assertEquals(1, second.getBackgroundEditorView().getController().getStrokeHolder().getValue().size());
    }
}
