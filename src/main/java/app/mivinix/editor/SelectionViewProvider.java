/*
 * Looks up the selection view by its layout id in the activity on each invoke. The result is null
 * when the current layout lacks that id, and the cast fails if the view has another type.
 */
package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;
import com.galvivel.lib.mivinix.SelectionView;

public final class SelectionViewProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        return (SelectionView)activity.findViewById(R.id.selection_view);
    }

    public SelectionViewProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
