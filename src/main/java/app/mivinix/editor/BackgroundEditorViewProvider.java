/*
 * Kotlin no-argument function that finds the activity's BackgroundEditorView by id every time
 * invoke runs.
 */
package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the activity's BackgroundEditorView.
 */
public final class BackgroundEditorViewProvider extends Lambda<Object> implements Function0<Object> {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        // findViewById gives null when the current layout has no view with this id.
        return (BackgroundEditorView) activity.findViewById(com.galvivel.app.mivinix.R.id.background_editor_view);
    }

    public BackgroundEditorViewProvider(MainActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
