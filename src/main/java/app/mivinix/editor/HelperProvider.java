package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;

import com.galvivel.app.mivinix.item.AppDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the item database helper built from the activity's application context.
 */
public final class HelperProvider extends Lambda<Object> implements Function0<Object> {
    public final MainActivity activity;

    @Override
    public Object invoke() {
         // The process's one database (built by ItemDatabaseFactory on first use), passing the
         // application context rather than the activity.
         return AppDatabase.getInstance(activity.getApplicationContext());
    }

    public HelperProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
