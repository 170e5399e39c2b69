package app.mivinix.editor;

import android.support.v7.widget.Toolbar;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;

/**
 * Looks up the toolbar by id. The layout must contain my_toolbar or the result is null.
 */
public final class ToolbarProvider extends d.e.b.i implements d.e.a.a_2 {
    public final MainActivity activity;

    @Override
    public Object b() {
        return (Toolbar) this.activity.findViewById(R.id.my_toolbar);
    }

    public ToolbarProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
