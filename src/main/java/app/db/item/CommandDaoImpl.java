/*
 * Runs read queries on the Command table for one page and holds the insertion adapter and the
 * delete-by-page statement built on the same RoomDatabase. Each query acquires a pooled
 * RoomSQLiteQuery, binds the page uuid at index 1 and runs it through db. getLatestCommand maps
 * one row to a CommandEntity and releases its statement itself, while getCommandsByPage returns
 * the cursor still open.
 */
package app.db.item;

import android.database.Cursor;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

public class CommandDaoImpl implements CommandDao {
    public final RoomDatabase db;
    /**
     * Writes CommandEntity rows with INSERT OR ABORT, so a repeated uuid fails instead of
     * replacing.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Deletes by page; index 1 must be bound to the page uuid before it runs.
     */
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
     * Rows come in ascending cdate order; the cursor is returned open, so closing it falls to the
     * caller.
     */
    public Cursor getCommandsByPage(String pageUuid) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM command WHERE pageUuid = ? ORDER BY cdate", 1);
        // A null id binds SQL NULL, and pageUuid = NULL is never true, so no rows come back.
        if (pageUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pageUuid);
        }
        return this.db.query(statement);
    }

    public CommandEntity getLatestCommand(String pageUuid) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM command WHERE pageUuid = ? ORDER BY cdate DESC LIMIT 1", 1);
        if (pageUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pageUuid);
        }
        Cursor cursor = this.db.query(statement);
        try {
            int uuidIndex = cursor.getColumnIndexOrThrow("uuid");
            int pageUuidIndex = cursor.getColumnIndexOrThrow("pageUuid");
            int cdateIndex = cursor.getColumnIndexOrThrow("cdate");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int contentsIndex = cursor.getColumnIndexOrThrow("contents");
            // moveToFirst is false on an empty result, so a page with no commands yields null;
            // when two rows share the newest cdate, the query does not fix which one is returned.
            return cursor.moveToFirst() ? new CommandEntity(cursor.getString(uuidIndex), cursor.getString(pageUuidIndex), cursor.getLong(cdateIndex), cursor.getString(nameIndex), cursor.getString(contentsIndex)) : null;
        } finally {
            // The finally block runs after the return or any exception, so the cursor is closed
            // and the statement goes back to Room's pool even when a column lookup throws.
            cursor.close();
            statement.release();
        }
    }
}
