/*
 * Checks that a stroke drawn after an undo removes the undone stroke from the history. The
 * activity starts on a freshly closed database. Strokes are drawn by dragging on the editor view,
 * and UNDO and REDO go through the controller's selection listener.
 */
package app.action.stroke;

import static com.galvivel.app.mivinix.MainActivityStartTest.drag;
import static com.galvivel.app.mivinix.MainActivityStartTest.strokeCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.canvas.StrokeSelectionListener;
import app.input.event.EditAction;
import app.mivinix.editor.PageFinderTest;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.MainActivityStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The editor's action history, with strokes drawn on MainActivity and undone and redone as its tool view does. */
@RunWith(RobolectricTestRunner.class)
public class ActionHistoryTest {
    @Test
    public void addAfterUndoDropsTheUndoneTail() throws Exception {
        PageFinderTest.closeDatabase();
        @SuppressWarnings("unchecked")
        MainActivity a = MainActivityStartTest.start(new ActivityController[1]);
        StrokeSelectionListener events = a.getMyController().selectionListener;
        ActionHistory history = a.getMyController().actionHistory;
        drag(a.getEditorView(), 100, 100, 200, 100);
        drag(a.getEditorView(), 100, 160, 200, 160);
        // With two strokes drawn, one undo leaves the second one redoable.
        events.onEvent(EditAction.UNDO);
        assertTrue(history.canRedo());

        drag(a.getEditorView(), 100, 220, 200, 220);

        // the undone stroke left the history: nothing to redo, and two undos empty the page
        assertFalse(history.canRedo());
        // The first and third strokes remain, so two undos clear the page and one redo restores
        // the first.
        events.onEvent(EditAction.UNDO);
        events.onEvent(EditAction.UNDO);
        assertEquals(0, strokeCount(a));
        assertFalse(history.canUndo());
        events.onEvent(EditAction.REDO);
        assertEquals(1, strokeCount(a));
    }
}
