/*
 * Looks up the tool switch view by its layout id on each invoke. The result is null if the current
 * layout lacks that id, and the cast fails for a view of another type.
 */
package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.MyToolSwView;
import com.galvivel.app.mivinix.R;

public final class ToolSwViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        return (MyToolSwView)activity.findViewById(R.id.tool_sw_view);
    }

    public ToolSwViewProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
