package com.galvivel.app.mivinix;

import static com.galvivel.app.mivinix.MainActivityStartTest.finger;
import static com.galvivel.app.mivinix.MainActivityStartTest.start;
import static com.galvivel.app.mivinix.MainActivityStartTest.strokeCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import app.geometry.BaseShape;
import app.geometry.GroupableStroke;
import app.geometry.PageShape;
import app.stroke.filter.StrokeStore;

import com.galvivel.lib.mivinix.DragAndDropView;
import com.galvivel.lib.mivinix.ToolView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.mivinix.editor.PageFinderTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.DragEventBuilder;

import standin.DragServiceShadow;

/** Selection mode through MainActivity: lasso, group, ungroup, delete, undo/redo, move, resize, zoom, drop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectionEditTest {
    /** The database is one per process: each test starts on an empty one. */
    @Before
    public void freshDatabase() throws Exception {
        PageFinderTest.closeDatabase();
    }


    @SuppressWarnings("unchecked")
    final ActivityController<MainActivity>[] holder = new ActivityController[1];

    /** The command rows of the open page with this name, once the background writes are done. */
    static int rows(MainActivity a, String name, int expected) {
        return EditorDrawTest.commands(a, a.getMyController().pageUuid, name, expected);
    }

    /**
     * Starts the app on an empty canvas. The page (and its rows) can outlive one test in this
     * process, so the strokes in memory are dropped first and row counts are taken as differences.
     */
    MainActivity startEmpty() {
        MainActivity a = start(holder);
        ((StrokeStore) a.getMyController().strokeSource).strokes.clear();
        a.getBackgroundEditorView().getRequestRefreshCanvasAll().invoke();
        return a;
    }

    /** A one-finger path through the given x,y points. */
    static void path(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(finger(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1]));
        int n = xy.length / 2;
        for (int i = 1; i < n; i++) {
            view.dispatchTouchEvent(finger(t, t + 10 * i, MotionEvent.ACTION_MOVE, xy[2 * i], xy[2 * i + 1]));
        }
        view.dispatchTouchEvent(finger(t, t + 10 * n, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view, RectF r) {
        path(view, r.centerX(), r.centerY());
    }

    /** Draws two strokes, switches to selection mode and lassoes both. */
    MainActivity twoStrokesLassoed() {
        MainActivity a = startEmpty();
        MainActivityStartTest.drag(a.getEditorView(), 100, 100, 200, 100);
        MainActivityStartTest.drag(a.getEditorView(), 100, 160, 200, 160);
        EditorDrawTest.tapToolSwitch(a, 2);
        // the selection view ignores touches for 250 ms (wall clock) after a stroke
        try { Thread.sleep(300); } catch (InterruptedException e) { throw new AssertionError(e); }
        lasso(a);
        assertEquals(2, a.getSelectedStrokes().size());
        return a;
    }

    static void lasso(MainActivity a) {
        path(a.getSelectionView(), 50, 50, 250, 50, 250, 220, 50, 220, 50, 50);
    }

    static Matrix canvasMatrix(MainActivity a) {
        return a.getBackgroundEditorView().getGetCanvasMatrix().invoke();
    }

    @Test
    public void lassoGroupUngroupDeleteThenUndoAndRedo() {
        MainActivity a = twoStrokesLassoed();
        int groups = rows(a, "ADD_GROUP", 0), ungroups = rows(a, "DELETE_GROUP", 0), deletes = rows(a, "DELETE_STROKES", 0);
        ToolView tools = a.getToolView();
        List<PageShape> strokes = new ArrayList<>(a.getSelectedStrokes());
        GroupableStroke s0 = (GroupableStroke) strokes.get(0), s1 = (GroupableStroke) strokes.get(1);

        tap(tools, tools.groupTool.bounds);
        assertEquals(groups + 1, rows(a, "ADD_GROUP", groups + 1));
        assertTrue(s0.isGroupable());
        assertEquals(s0.groupUuid, s1.groupUuid);
        assertTrue(a.getSelectedStrokes().isEmpty());

        // a touch on the group starts its drag, the drop in place selects it, and the group button turns into ungroup
        a.getDragAndDropView().dispatchTouchEvent(finger(0, 0, MotionEvent.ACTION_DOWN, 150, 100));
        drop(a.getDragAndDropView(), ((DragServiceShadow) Shadow.extract(a.getDragAndDropView())).clipData, 150, 100);
        assertTrue(tools.ungroupEnabled);
        tap(tools, tools.groupTool.bounds);
        assertEquals(ungroups + 1, rows(a, "DELETE_GROUP", ungroups + 1));
        assertFalse(s0.isGroupable());
        assertFalse(s1.isGroupable());

        lasso(a);
        tap(tools, tools.deleteTool.bounds);
        assertEquals(0, strokeCount(a));
        assertEquals(deletes + 1, rows(a, "DELETE_STROKES", deletes + 1));
        assertTrue(tools.undoEnabled);
        assertFalse(tools.redoEnabled);

        tap(tools, tools.undoTool.bounds);
        assertEquals(2, strokeCount(a));
        assertTrue(tools.redoEnabled);
        tap(tools, tools.redoTool.bounds);
        assertEquals(0, strokeCount(a));
        assertFalse(tools.redoEnabled);
        assertTrue(tools.undoEnabled);
    }

    @Test
    public void aMoveByDragAndDropIsStoredAndReplayedOnReopening() {
        MainActivity a = twoStrokesLassoed();
        int moves = rows(a, "MOVE_STROKES", 0);
        BaseShape moved = (BaseShape) a.getSelectedStrokes().get(0);
        float y0 = moved.getTransformedPoints()[1];

        // a press on the selection starts the drag (stubs/ stands in for the system's drag service),
        // then the system's drag events come back to this view with the drag's ClipData
        DragAndDropView view = a.getDragAndDropView();
        view.dispatchTouchEvent(finger(0, 0, MotionEvent.ACTION_DOWN, 150, 100));
        ClipData clip = ((DragServiceShadow) Shadow.extract(view)).clipData;
        drop(view, clip, 150, 300);
        assertEquals(y0 + 200, moved.getTransformedPoints()[1], 0.5f);
        assertEquals(moves + 1, rows(a, "MOVE_STROKES", moves + 1));
        holder[0].pause().stop().destroy();

        MainActivity again = start(holder);
        BaseShape replayed = (BaseShape) ((StrokeStore) again.getMyController().strokeSource).strokes.get(moved.uuid);
        assertEquals(y0 + 200, replayed.getTransformedPoints()[1], 0.5f);
    }

    /** The system's drag events of a drag with this ClipData, dropped at x,y on the view. */
    static void drop(View view, ClipData clip, float x, float y) {
        view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED)
                .setClipDescription(clip.getDescription()).build());
        view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION).setX(x).setY(y).build());
        view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setX(x).setY(y)
                .setClipData(clip).setClipDescription(clip.getDescription()).build());
        view.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setResult(true).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A one-finger touch from x0,y0 to x1,y1 that the system then cancels. */
    static void cancelled(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(finger(t, t, MotionEvent.ACTION_DOWN, x0, y0));
        view.dispatchTouchEvent(finger(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1));
        view.dispatchTouchEvent(finger(t, t + 20, MotionEvent.ACTION_CANCEL, x1, y1));
    }

    @Test
    public void aResizeByTheCornerHandleIsStoredAndCancelledGesturesLeaveNothingBehind() {
        MainActivity a = twoStrokesLassoed();
        int resizes = rows(a, "RESIZE_GROUP", 0);
        View view = a.getSelectionView();
        // after a cancelled resize, a lasso takes the upper stroke alone
        RectF handle = new RectF(a.getBackgroundEditorView().getGetResizeHandleBounds().invoke());
        cancelled(view, handle.centerX(), handle.centerY(), handle.centerX() + 40, handle.centerY() + 40);
        path(view, 50, 50, 250, 50, 250, 130, 50, 130, 50, 50);
        assertEquals(1, a.getSelectedStrokes().size());
        // after a cancelled lasso below the strokes, a lasso takes both
        cancelled(view, 150, 300, 150, 400);
        lasso(a);
        assertEquals(2, a.getSelectedStrokes().size());

        handle = new RectF(a.getBackgroundEditorView().getGetResizeHandleBounds().invoke());
        path(view, handle.centerX(), handle.centerY(), handle.centerX() + 40, handle.centerY() + 40,
                handle.centerX() + 80, handle.centerY() + 80);
        assertEquals(resizes + 1, rows(a, "RESIZE_GROUP", resizes + 1));
    }

    static MotionEvent twoFingers(long t, int action, float x0, float x1) {
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pp[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = i == 0 ? x0 : x1;
            pc[i].y = 300;
            pc[i].pressure = 1f;
            pc[i].size = 1f;
        }
        return MotionEvent.obtain(0, t, action, 2, pp, pc, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    /** Two fingers in selection mode spreading apart along y = 300. */
    static void pinch(View view) {
        view.dispatchTouchEvent(finger(0, 0, MotionEvent.ACTION_DOWN, 200, 300));
        view.dispatchTouchEvent(twoFingers(10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 300));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(twoFingers(10 + 20 * i, MotionEvent.ACTION_MOVE, 200 - 30 * i, 300 + 30 * i));
        }
        view.dispatchTouchEvent(twoFingers(200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 450));
        view.dispatchTouchEvent(finger(0, 210, MotionEvent.ACTION_UP, 50, 300));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPinchZoomsTheCanvasAndADoubleTapResetsIt() {
        MainActivity a = start(holder);
        EditorDrawTest.tapToolSwitch(a, 2);
        View view = a.getSelectionView();
        pinch(view);
        float[] v = new float[9];
        canvasMatrix(a).getValues(v);
        assertNotEquals(1f, v[Matrix.MSCALE_X], 0.01f);

        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(finger(t, t, MotionEvent.ACTION_DOWN, 200, 300));
        view.dispatchTouchEvent(finger(t, t + 30, MotionEvent.ACTION_UP, 200, 300));
        view.dispatchTouchEvent(finger(t + 100, t + 100, MotionEvent.ACTION_DOWN, 200, 300));
        view.dispatchTouchEvent(finger(t + 100, t + 130, MotionEvent.ACTION_UP, 200, 300));
        shadowOf(Looper.getMainLooper()).idle();
        canvasMatrix(a).getValues(v);
        assertEquals(1f, v[Matrix.MSCALE_X], 0.01f);
    }

    /** Text points from another app, one stroke an item, dropped at x,y on the view. */
    static void dropText(MainActivity a, float x, float y, String... strokes) {
        ClipData clip = new ClipData(new ClipDescription("pts", new String[] {"application/vnd.galvivel.smallsketch.pts"}),
                new ClipData.Item(strokes[0]));
        for (int i = 1; i < strokes.length; i++) clip.addItem(new ClipData.Item(strokes[i]));
        a.getDragAndDropView().dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DROP).setX(x).setY(y).setClipData(clip).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void textPointsDroppedFromAnotherAppBecomeStrokesCentredOnTheDropPointAtAnyZoom() {
        MainActivity a = startEmpty();
        int adds = rows(a, "ADD_STROKE", 0);
        dropText(a, 200, 200, "0,0,40,10,80,0", "0,30,80,30");
        assertEquals(2, strokeCount(a));
        assertEquals(adds + 2, rows(a, "ADD_STROKE", adds + 2));
        // a trailing unpaired value is left out of the stroke's bounds, and a lone value makes no stroke
        dropText(a, 200, 200, "0,0,40,10,80", "7");
        assertEquals(3, strokeCount(a));

        // zoomed, an 80x40 group dropped at (160, 200) is centred on that point mapped to the page
        EditorDrawTest.tapToolSwitch(a, 2);
        pinch(a.getSelectionView());
        Map<String, PageShape> strokes = ((StrokeStore) a.getMyController().strokeSource).strokes;
        List<String> before = new ArrayList<>(strokes.keySet());
        dropText(a, 160, 200, "0,0,80,0", "0,40,80,40");
        float[] box = {Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
        for (PageShape s : strokes.values()) {
            if (before.contains(((BaseShape) s).uuid)) continue;
            float[] p = ((BaseShape) s).getTransformedPoints();
            for (int i = 0; i < p.length; i++) {
                box[i % 2] = Math.min(box[i % 2], p[i]);
                box[2 + i % 2] = Math.max(box[2 + i % 2], p[i]);
            }
        }
        float[] v = new float[9];
        canvasMatrix(a).getValues(v);
        assertNotEquals(1f, v[Matrix.MSCALE_X], 0.01f);
        Matrix toPage = new Matrix();
        canvasMatrix(a).invert(toPage);
        float[] dropPoint = {160, 200};
        toPage.mapPoints(dropPoint);
        assertEquals(dropPoint[0], (box[0] + box[2]) / 2, 0.5f);
        assertEquals(dropPoint[1], (box[1] + box[3]) / 2, 0.5f);
    }
}
