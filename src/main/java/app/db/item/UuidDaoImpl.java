package app.db.item;

import android.database.Cursor;

import a.a.c.b.b_2;
import a.a.c.b.c_2;
import a.a.c.b.g;
import a.a.c.b.i;
import a.a.c.b.j;

public class UuidDaoImpl implements UuidDao {
    public final b_2 __updateAdapterOfUuidEntity;
    public final g db;
    public final c_2 insertionAdapter;
    public final j deleteAllQuery;

    public UuidDaoImpl(g db) {
        this.db = db;
        this.insertionAdapter = new UuidInsertAdapter(this, db);
        new UuidDeleteAdapter(this, db);
        this.__updateAdapterOfUuidEntity = new UuidUpdateAdapter(this, db);
        this.deleteAllQuery = new UuidDeleteAllQuery(this, db);
    }

    /**
     * Returns null when no row matches. oldUuid is the primary key, so at most one row exists.
     */
    public UuidEntity findByOldUuid(String oldUuid) {
        i acquire = i.a("SELECT * FROM uuid WHERE oldUuid = ? LIMIT 1", 1);
        if (oldUuid == null) {
            acquire.a(1);
        } else {
            acquire.a(1, oldUuid);
        }
        Cursor query = this.db.a(acquire);
        try {
            // Columns are found by name, so the SELECT * column order does not matter.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("oldUuid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("newUuid");
            UuidEntity uuidEntity = null;
            if (query.moveToFirst()) {
                uuidEntity = new UuidEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2));
            }
            return uuidEntity;
        } finally {
            query.close();
            acquire.b();
        }
    }
}
