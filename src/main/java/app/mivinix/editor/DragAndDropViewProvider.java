package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.lib.mivinix.DragAndDropView;

import d.e.a.Function0;
import d.e.b.i;

/**
 * Looks up the activity's DragAndDropView.
 */
public final class DragAndDropViewProvider extends i implements Function0<Object> {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        // Looks the view up on each invoke. Returns null if the current layout has no
        // drag_and_drop_view.
        return (DragAndDropView) activity.findViewById(com.galvivel.app.mivinix.R.id.drag_and_drop_view);
    }

    public DragAndDropViewProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
