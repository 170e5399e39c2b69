package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;

/**
 * Builds the tool mode controller from the activity's mode cycle, mode toggle, editor view and
 * stylus type.
 */
public final class ControllerProvider extends d.e.b.i implements d.e.a.a_2 {
    public final MainActivity activity;

    @Override
    public Object b() {
        return
         new ToolModeController(MainActivity.getModeCycle(activity), MainActivity.getModeToggle(activity), activity.getEditorView(), MainActivity.getStylusType(activity));
    }

    public ControllerProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
