/*
 * Reusable statement that empties the Command table; it takes no parameters, so nothing is bound
 * before it runs.
 */
package app.db.item;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class CommandDeleteAllQuery extends SharedSQLiteStatement {
    public CommandDeleteAllQuery(CommandDaoImpl commandDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM command";
    }
}
