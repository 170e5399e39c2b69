/*
 * Reusable statement deleting all Page rows whose status is 2; the value is written into the SQL,
 * so nothing is bound.
 */
package app.db.item;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class PageDeleteTrashedQuery extends SharedSQLiteStatement {
    public PageDeleteTrashedQuery(PageDaoImpl pageDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM page WHERE status = 2";
    }
}
