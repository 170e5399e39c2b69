/*
 * Kotlin no-argument function that finds the activity's DragAndDropView by id every time invoke
 * runs.
 */
package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.lib.mivinix.DragAndDropView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the activity's DragAndDropView.
 */
public final class DragAndDropViewProvider extends Lambda<Object> implements Function0<Object> {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        // findViewById gives null when the current layout has no view with this id.
        return (DragAndDropView) activity.findViewById(com.galvivel.app.mivinix.R.id.drag_and_drop_view);
    }

    public DragAndDropViewProvider(MainActivity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
    }
}
