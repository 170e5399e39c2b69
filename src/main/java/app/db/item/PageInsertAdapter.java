/*
 * Binds a PageEntity into a reusable INSERT for the Page table, in the column order of
 * createQuery: uuid, name, the two flags, status, the two dates, then contents.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

public class PageInsertAdapter extends EntityInsertionAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        PageEntity pageEntity = (PageEntity) o;
        if (pageEntity.uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pageEntity.uuid);
        }
        if (pageEntity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pageEntity.name);
        }
        // SQLite has no boolean type, so each flag goes in as 1 or 0.
        statement.bindLong(3, pageEntity.active ? 1 : 0);
        statement.bindLong(4, pageEntity.isPinned() ? 1 : 0);
        statement.bindLong(5, pageEntity.getStatus());
        statement.bindLong(6, pageEntity.getCreatedDate());
        statement.bindLong(7, pageEntity.modifiedDate);
        if (pageEntity.contents == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, pageEntity.contents);
        }
    }

    public PageInsertAdapter(PageDaoImpl pageDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a duplicate uuid fail with a constraint error instead of overwriting the
        // stored page; PageUpdateAdapter is the path for changing an existing row.
        return "INSERT OR ABORT INTO `Page`(`uuid`,`name`,`active`,`pinned`,`status`,`cdate`,`mdate`,`contents`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
