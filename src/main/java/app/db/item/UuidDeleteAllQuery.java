/*
 * Reusable statement that removes every uuid mapping; it takes no parameters, so nothing is bound
 * before it runs.
 */
package app.db.item;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class UuidDeleteAllQuery extends SharedSQLiteStatement {
    public UuidDeleteAllQuery(UuidDaoImpl uuidDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM uuid";
    }
}
