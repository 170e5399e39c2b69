/*
 * Fetches the toolbar by its layout id on each invoke. The result is null when the current layout
 * lacks that id, and the cast throws for a view of another type.
 */
package app.mivinix.editor;

import android.support.v7.widget.Toolbar;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;

public final class ToolbarProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        return (Toolbar) this.activity.findViewById(R.id.my_toolbar);
    }

    public ToolbarProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
