package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.lib.mivinix.BackgroundEditorView;

import d.e.a.Function0;
import d.e.b.i;

/**
 * Looks up the activity's BackgroundEditorView.
 */
public final class BackgroundEditorViewProvider extends i implements Function0<Object> {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        // Looks the view up on each invoke. Returns null if the current layout has no view with
        // this id.
        return (BackgroundEditorView) activity.findViewById(com.galvivel.app.mivinix.R.id.background_editor_view);
    }

    public BackgroundEditorViewProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
