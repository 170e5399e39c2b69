/*
 * Reads Stroke rows for one page and holds the Stroke insertion adapter and the delete-by-page
 * statement, all built on the same RoomDatabase.
 */
package app.db.item;

import android.database.Cursor;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

public class StrokeDaoImpl implements StrokeDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Needs the page uuid bound at index 1 before each run.
     */
    public final SharedSQLiteStatement deleteByPageQuery;

    public StrokeDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new StrokeInsertAdapter(this, db);
        new StrokeDeleteAdapter(this, db);
        new StrokeUpdateAdapter(this, db);
        this.deleteByPageQuery = new StrokeDeleteByPageQuery(this, db);
        new StrokeDeleteAllQuery(this, db);
    }

    public Cursor getStrokesByPage(String pageUuid) {
        // No ORDER BY, so rows come back in the order SQLite picks; a null pageUuid matches no
        // rows, and the cursor is left open for the caller.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM stroke WHERE pageUuid = ?", 1);
        if (pageUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pageUuid);
        }
        return this.db.query(statement);
    }
}
