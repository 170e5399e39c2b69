package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;

import app.db.migration.ItemDatabaseFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the item database helper built from the activity's application context.
 */
public final class HelperProvider extends Lambda<Object> implements Function0<Object> {
    public final MainActivity activity;

    @Override
    public Object invoke() {
         // Calls ItemDatabaseFactory.build on each invoke, passing the application context rather
         // than the activity.
         return ItemDatabaseFactory.build(activity.getApplicationContext());
    }

    public HelperProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
