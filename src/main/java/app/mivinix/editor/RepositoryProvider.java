/*
 * Creates a CommandRepositoryImpl over the activity's database on each invoke. Nothing is cached,
 * so every call returns a separate repository instance.
 */
package app.mivinix.editor;

import app.mivinix.db.CommandRepositoryImpl;

import com.galvivel.app.mivinix.MainActivity;

public final class RepositoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        return
         new CommandRepositoryImpl(activity.getDatabase());
    }

    public RepositoryProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
