/*
 * Finds the tool view by its layout id on every invoke. It returns null when the layout has no
 * such id, and the cast throws if the view is not a ToolView.
 */
package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;
import com.galvivel.lib.mivinix.ToolView;

public final class ToolViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        return (ToolView)activity.findViewById(R.id.tool_view);
    }

    public ToolViewProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
