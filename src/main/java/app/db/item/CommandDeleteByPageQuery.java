/*
 * Reusable statement deleting every Command row for one page; the page uuid must be bound at index
 * 1, and NULL matches no row.
 */
package app.db.item;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class CommandDeleteByPageQuery extends SharedSQLiteStatement {
    public CommandDeleteByPageQuery(CommandDaoImpl commandDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM command WHERE pageUuid = ?";
    }
}
