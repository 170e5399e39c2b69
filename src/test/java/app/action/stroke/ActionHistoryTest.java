package app.action.stroke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ActionHistoryTest {

    /** A recorded action that logs what the history does with it. */
    static final class Step extends FlagAction {
        final String name;
        final List<String> log;

        Step(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override public void execute() { log.add("do " + name); }
        @Override public void start() { log.add("redo " + name); }
        @Override public void cancel() { log.add("undo " + name); }
    }

    @Test
    public void addAfterUndoDropsTheUndoneTail() {
        List<String> log = new ArrayList<>();
        ActionHistory history = new ActionHistory();
        Step a = new Step("a", log), b = new Step("b", log), c = new Step("c", log);
        history.add(a);
        history.add(b);
        // undo b, as the UNDO edit action does
        history.actionList.get(history.currentPointer--).cancel();
        assertTrue(history.canRedo());

        history.add(c);

        assertEquals(Arrays.asList(a, c), history.actionList);
        assertEquals(1, history.currentPointer);
        assertFalse(history.canRedo());
        assertEquals(Arrays.asList("do a", "do b", "undo b", "do c"), log);
    }

    @Test
    public void doneActionsRunWithoutBeingRecorded() {
        List<String> log = new ArrayList<>();
        ActionHistory history = new ActionHistory();
        Step replayed = new Step("r", log);
        replayed.noOp = true;

        history.add(replayed);

        assertEquals(Arrays.asList("do r"), log);
        assertTrue(history.actionList.isEmpty());
        assertFalse(history.canUndo());
    }
}
