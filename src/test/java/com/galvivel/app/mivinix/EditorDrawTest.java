package com.galvivel.app.mivinix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.canvas.Corner;
import app.geometry.BaseShape;
import app.input.TouchHandlerBase;
import app.pen.tool.ToolButtonModel;
import app.stroke.EditMode;
import app.stroke.filter.StrokeStore;
import com.galvivel.lib.mivinix.ToolView;

import app.mivinix.editor.PageFinderTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The editor canvas through MainActivity: draw a stroke, erase it, switch the tool, tap the tool row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorDrawTest {
    /** The database is one per process: each test starts on an empty one. */
    @Before
    public void freshDatabase() throws Exception {
        PageFinderTest.closeDatabase();
    }


    /** The number of command rows of the page with this name, once the background writes are done. */
    public static int commands(MainActivity activity, String pageUuid, String name, int expected) {
        int[] n = {-1};
        for (int i = 0; i < 300 && n[0] != expected; i++) {
            // Room refuses queries on the main thread
            Thread query = new Thread(() -> {
                n[0] = 0;
                try (Cursor c = activity.getDatabase().commandDao().getCommandsByPage(pageUuid)) {
                    while (c.moveToNext()) {
                        if (name.equals(c.getString(c.getColumnIndexOrThrow("name")))) n[0]++;
                    }
                }
            });
            try {
                // a real wait: Robolectric's SystemClock.sleep only moves its clock
                if (n[0] >= 0) Thread.sleep(10);
                query.start();
                query.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return n[0];
    }

    /** A tap on the tool switch, in the third (0 pen, 1 eraser, 2 selection) given. */
    static void tapToolSwitch(MainActivity activity, int third) {
        MyToolSwView sw = activity.getToolSwView();
        float w = (sw.swTool.bounds.right - sw.swTool.bounds.left) / 3;
        float x = sw.swTool.bounds.left + w * third + w / 2;
        float y = sw.swTool.bounds.centerY();
        long t = SystemClock.uptimeMillis();
        sw.dispatchTouchEvent(MainActivityStartTest.finger(t, t, MotionEvent.ACTION_DOWN, x, y));
        sw.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 10, MotionEvent.ACTION_UP, x, y));
    }

    @Test
    public void fingerDrawsAStrokeAndTheEraserRemovesIt() {
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity>[] holder = new ActivityController[1];
        MainActivity activity = MainActivityStartTest.start(holder);
        String page = activity.getMyController().pageUuid;
        int before = MainActivityStartTest.strokeCount(activity);

        MainActivityStartTest.drag(activity.getEditorView(), 100, 100, 300, 150);
        assertEquals(before + 1, MainActivityStartTest.strokeCount(activity));
        assertEquals(1, commands(activity, page, "ADD_STROKE", 1));

        tapToolSwitch(activity, 1);
        assertEquals(EditMode.ERASER, activity.getEditorView().getEditMode());
        // a drag that crosses the stroke away from its ends
        MainActivityStartTest.drag(activity.getEditorView(), 200, 60, 200, 200);
        assertEquals(before, MainActivityStartTest.strokeCount(activity));
        assertEquals(1, commands(activity, page, "DELETE_STROKES", 1));
    }

    /** The screen points of the one stroke on the page, the page emptied before it was drawn. */
    static float[] onlyStroke(MainActivity activity) {
        StrokeStore store = (StrokeStore) activity.getMyController().strokeSource;
        assertEquals(1, store.strokes.size());
        float[] pts = ((BaseShape) store.strokes.values().iterator().next()).originalPts;
        store.strokes.clear();
        return pts;
    }

    @Test
    public void aStrokeKeepsEachSampleOutlivesASecondFingerAndIsDroppedOnCancel() {
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity>[] holder = new ActivityController[1];
        MainActivity activity = MainActivityStartTest.start(holder);
        View view = activity.getEditorView();
        ((StrokeStore) activity.getMyController().strokeSource).strokes.clear();
        long t = SystemClock.uptimeMillis();

        // every sample is drawn: a move's one historical sample, and the position of a move with two
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t, MotionEvent.ACTION_DOWN, 100, 100));
        MotionEvent move = MainActivityStartTest.finger(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100);
        move.addBatch(t + 20, 200, 200, 1f, 1f, 0);
        view.dispatchTouchEvent(move);
        move = MainActivityStartTest.finger(t, t + 30, MotionEvent.ACTION_MOVE, 100, 200);
        move.addBatch(t + 40, 100, 300, 1f, 1f, 0);
        move.addBatch(t + 50, 300, 300, 1f, 1f, 0);
        view.dispatchTouchEvent(move);
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 60, MotionEvent.ACTION_UP, 300, 400));
        assertArrayEquals(new float[] {100, 100, 200, 100, 200, 200, 100, 200, 100, 300, 300, 300, 300, 400},
                onlyStroke(activity), 0f);

        // a second finger that touches and lifts leaves the stroke going on to x = 250
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 70, MotionEvent.ACTION_DOWN, 100, 300));
        view.dispatchTouchEvent(SelectionEditTest.twoFingers(t + 80, MotionEvent.ACTION_POINTER_DOWN | second, 100, 300));
        view.dispatchTouchEvent(SelectionEditTest.twoFingers(t + 90, MotionEvent.ACTION_POINTER_UP | second, 150, 300));
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 100, MotionEvent.ACTION_MOVE, 250, 300));
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 110, MotionEvent.ACTION_UP, 250, 300));
        float[] pts = onlyStroke(activity);
        assertEquals(250, pts[pts.length - 2], 0f);

        // a cancelled stroke is dropped: the next one holds its own points alone
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 120, MotionEvent.ACTION_DOWN, 100, 400));
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 130, MotionEvent.ACTION_MOVE, 200, 400));
        view.dispatchTouchEvent(MainActivityStartTest.finger(t, t + 140, MotionEvent.ACTION_CANCEL, 200, 400));
        MainActivityStartTest.drag(view, 100, 450, 300, 450);
        pts = onlyStroke(activity);
        assertEquals(450, pts[1], 0f);
    }

    @Test
    public void toolSwitchAndModeChangeMoveBetweenPenEraserAndSelection() {
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity>[] holder = new ActivityController[1];
        MainActivity activity = MainActivityStartTest.start(holder);
        TouchHandlerBase editorInput = (TouchHandlerBase) activity.getEditorView().getTouchEventHandler();
        TouchHandlerBase selectionInput = (TouchHandlerBase) activity.getSelectionView().touchEventHandler;
        assertTrue(editorInput.enabled);

        tapToolSwitch(activity, 2);
        assertEquals(ToolButtonModel.ToolMode.SELECTION, activity.getToolSwView().swTool.mode);
        assertFalse(editorInput.enabled);
        assertTrue(selectionInput.enabled);

        // the mode button cycles selection -> pen -> eraser
        activity.onModeChanged();
        assertEquals(ToolButtonModel.ToolMode.PEN, activity.getToolSwView().swTool.mode);
        assertTrue(editorInput.enabled);
        assertEquals(EditMode.STROKE, activity.getEditorView().getEditMode());
        activity.onModeChanged();
        assertEquals(EditMode.ERASER, activity.getEditorView().getEditMode());
    }

    @Test
    public void aToolRowInARightCornerIsHitWhereItIsDrawnAndTheClipboardOnlyAtBottomLeft() {
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity>[] holder = new ActivityController[1];
        MainActivity activity = MainActivityStartTest.start(holder);
        int before = MainActivityStartTest.strokeCount(activity);
        MainActivityStartTest.drag(activity.getEditorView(), 100, 100, 300, 150);
        // the tool view lets touches through for 250 ms (wall clock) after a stroke
        try { Thread.sleep(300); } catch (InterruptedException e) { throw new AssertionError(e); }
        ToolView tv = activity.getToolView();
        tv.setLocation(Corner.RIGHT_BOTTOM);
        // the row's first icon, undo, is the one next to the corner
        float inset = tv.getIconPadding() + tv.getIconWidthAndHeight() / 2;
        float x = tv.getWidth() - inset, y = tv.getHeight() - inset;
        SelectionEditTest.path(tv, x, y);
        assertEquals(before, MainActivityStartTest.strokeCount(activity));

        // a shown clipboard is drawn only with the row at bottom left: in a top corner a touch there is not the tool view's
        tv.clipboardHidden = false;
        tv.setLocation(Corner.RIGHT_TOP);
        long t = SystemClock.uptimeMillis();
        assertFalse(tv.dispatchTouchEvent(MainActivityStartTest.finger(t, t, MotionEvent.ACTION_DOWN, x, y)));
    }
}
