package app.mivinix.editor;

import app.mivinix.db.CommandRepositoryImpl;

import com.galvivel.app.mivinix.MainActivity;

/**
 * Creates a command repository on the activity's database, a new one on every call.
 */
public final class RepositoryProvider extends d.e.b.i implements d.e.a.a_2 {
    public final MainActivity activity;

    @Override
    public Object b() {
        return
         new CommandRepositoryImpl(activity.getDatabase());
    }

    public RepositoryProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
