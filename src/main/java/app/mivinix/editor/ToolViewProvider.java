package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;
import com.galvivel.lib.mivinix.ToolView;

/**
 * Looks up the tool view by id. A missing id yields null.
 */
public final class ToolViewProvider extends d.e.b.i implements d.e.a.a_2 {
    public final MainActivity activity;

    @Override
    public Object b() {
        return (ToolView)activity.findViewById(R.id.tool_view);
    }

    public ToolViewProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
