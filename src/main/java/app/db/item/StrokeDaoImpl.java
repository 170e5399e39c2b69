package app.db.item;

import android.database.Cursor;

import a.a.c.b.c_2;
import a.a.c.b.g;
import a.a.c.b.i;
import a.a.c.b.j;

/**
 * Registers the insert adapter and the delete-by-page query; the constructor keeps only those two.
 */
public class StrokeDaoImpl implements StrokeMarker {
    public final g db;
    public final c_2 insertionAdapter;
    public final j deleteByPageQuery;

    public StrokeDaoImpl(g db) {
        this.db = db;
        this.insertionAdapter = new StrokeInsertAdapter(this, db);
        new StrokeDeleteAdapter(this, db);
        new StrokeUpdateAdapter(this, db);
        this.deleteByPageQuery = new StrokeDeleteByPageQuery(this, db);
        new StrokeDeleteAllQuery(this, db);
    }

    /**
     * Returns an open cursor the caller must close. There is no ORDER BY, so rows come back in
     * whatever order SQLite yields.
     */
    public Cursor getStrokesByPage(String pageUuid) {
        i acquire = i.a("SELECT * FROM stroke WHERE pageUuid = ?", 1);
        if (pageUuid == null) {
            acquire.a(1);
        } else {
            acquire.a(1, pageUuid);
        }
        return this.db.a(acquire);
    }
}
