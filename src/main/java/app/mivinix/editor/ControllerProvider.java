/*
 * Factory function that builds a new ToolModeController on each invoke from the main activity's
 * editor, selection, background editor and tool switch views.
 */
package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;

public final class ControllerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        return
         new ToolModeController(activity.getEditorView(), activity.getSelectionView(), activity.getBackgroundEditorView(), activity.getToolSwView());
    }

    public ControllerProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
