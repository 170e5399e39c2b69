/*
 * Looks up the Uuid table's mapping from an old uuid to a new one and holds the insert and update
 * adapters and a statement that clears the table, all built on one RoomDatabase.
 */
package app.db.item;

import android.database.Cursor;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

public class UuidDaoImpl implements UuidDao {
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final RoomDatabase roomDatabase;
    public final EntityInsertionAdapter insertionAdapter;
    public final SharedSQLiteStatement deleteAllStatement;

    public UuidDaoImpl(RoomDatabase db) {
        this.roomDatabase = db;
        this.insertionAdapter = new UuidInsertAdapter(this, db);
        new UuidDeleteAdapter(this, db);
        // Rewrites both columns of a mapping keyed by oldUuid.
        this.updateAdapter = new UuidUpdateAdapter(this, db);
        this.deleteAllStatement = new UuidDeleteAllQuery(this, db);
    }

    public UuidEntity findByOldUuid(String oldUuid) {
        // oldUuid is the primary key, so at most one row can match; LIMIT 1 only caps the cursor.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM uuid WHERE oldUuid = ? LIMIT 1", 1);
        if (oldUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, oldUuid);
        }
        Cursor cursor = this.roomDatabase.query(statement);
        try {
            int oldUuidIndex = cursor.getColumnIndexOrThrow("oldUuid");
            int newUuidIndex = cursor.getColumnIndexOrThrow("newUuid");
            UuidEntity uuidEntity = null;
            // An empty result leaves uuidEntity null, so an unknown or null oldUuid returns null
            // instead of throwing.
            if (cursor.moveToFirst()) {
                uuidEntity = new UuidEntity(cursor.getString(oldUuidIndex), cursor.getString(newUuidIndex));
            }
            return uuidEntity;
        } finally {
            // Closes the cursor and returns the statement to Room's pool on both the normal and
            // the exception path.
            cursor.close();
            statement.release();
        }
    }
}
