package app.db.item;

import android.database.Cursor;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

public class CommandDaoImpl implements CommandDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public CommandDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new CommandInsertAdapter(this, db);
        new CommandDeleteAdapter(this, db);
        new CommandUpdateAdapter(this, db);
        new CommandDeleteAllQuery(this, db);
        this.deleteStatement = new CommandDeleteByPageQuery(this, db);
    }

    /**
     * Returns commands oldest first by cdate; rows with equal cdate come back in no fixed order.
     * The caller closes the cursor.
     */
    public Cursor getCommandsByPage(String pageUuid) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM command WHERE pageUuid = ? ORDER BY cdate", 1);
        if (pageUuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, pageUuid);
        }
        return this.db.query(acquire);
    }

    /**
     * Returns the command with the greatest cdate, or null when the page has none. On a tie, any
     * one of the tied rows may come back.
     */
    public CommandEntity getLatestCommand(String pageUuid) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM command WHERE pageUuid = ? ORDER BY cdate DESC LIMIT 1", 1);
        if (pageUuid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, pageUuid);
        }
        Cursor query = this.db.query(acquire);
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
            acquire.release();
        }
    }
}
