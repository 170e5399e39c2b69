package app.mivinix.editor;

import app.mivinix.db.PageRepository;

import com.galvivel.app.mivinix.MainActivity;

/**
 * Creates a page repository on the activity's database, a new one on every call.
 */
public final class ExporterProvider extends d.e.b.i implements d.e.a.a_2 {
    public final MainActivity activity;

    @Override
    public Object b() {
        return
         new PageRepository(activity.getDatabase());
    }

    public ExporterProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
