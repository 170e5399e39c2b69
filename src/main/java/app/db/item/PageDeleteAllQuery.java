/*
 * Reusable statement that deletes every Page row; it has no parameters and leaves Command and
 * Stroke rows untouched.
 */
package app.db.item;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class PageDeleteAllQuery extends SharedSQLiteStatement {
    public PageDeleteAllQuery(PageDaoImpl pageDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM page";
    }
}
