package app.db.item;

import android.database.Cursor;

import a.a.c.b.c_2;
import a.a.c.b.g;
import a.a.c.b.i;
import a.a.c.b.j;

public class CommandDaoImpl implements CommandDao {
    public final g db;
    public final c_2 insertionAdapter;
    public final j deleteByPageQuery;

    public CommandDaoImpl(g db) {
        this.db = db;
        this.insertionAdapter = new CommandInsertAdapter(this, db);
        new CommandDeleteAdapter(this, db);
        new CommandUpdateAdapter(this, db);
        new CommandDeleteAllQuery(this, db);
        this.deleteByPageQuery = new CommandDeleteByPageQuery(this, db);
    }

    /**
     * Returns commands oldest first by cdate; rows with equal cdate come back in no fixed order.
     * The caller closes the cursor.
     */
    public Cursor getCommandsByPage(String pageUuid) {
        i acquire = i.a("SELECT * FROM command WHERE pageUuid = ? ORDER BY cdate", 1);
        if (pageUuid == null) {
            acquire.a(1);
        } else {
            acquire.a(1, pageUuid);
        }
        return this.db.a(acquire);
    }

    /**
     * Returns the command with the greatest cdate, or null when the page has none. On a tie, any
     * one of the tied rows may come back.
     */
    public CommandEntity getLatestCommand(String pageUuid) {
        i acquire = i.a("SELECT * FROM command WHERE pageUuid = ? ORDER BY cdate DESC LIMIT 1", 1);
        if (pageUuid == null) {
            acquire.a(1);
        } else {
            acquire.a(1, pageUuid);
        }
        Cursor query = this.db.a(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("uuid");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("pageUuid");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("cdate");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("name");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("contents");
            // Columns are looked up by name, so the table's column order does not matter.
            return query.moveToFirst() ? new CommandEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5)) : null;
        } finally {
            // Closes the cursor on both return and exception.
            query.close();
            acquire.b();
        }
    }
}
