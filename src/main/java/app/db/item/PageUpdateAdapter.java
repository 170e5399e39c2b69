/*
 * Writes all eight columns of a PageEntity over the Page row with the same uuid. The bindings
 * follow the SET list and then the WHERE, so reordering columns in createQuery needs the same
 * change here.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class PageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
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
        statement.bindLong(3, pageEntity.active ? 1 : 0);
        statement.bindLong(4, pageEntity.isPinned() ? 1 : 0);
        // Every column is overwritten, cdate included; mdate gets whatever modifiedDate the entity
        // holds, so it changes only if the caller set it first.
        statement.bindLong(5, pageEntity.getStatus());
        statement.bindLong(6, pageEntity.getCreatedDate());
        statement.bindLong(7, pageEntity.modifiedDate);
        if (pageEntity.contents == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, pageEntity.contents);
        }
        // key for the WHERE clause
        if (pageEntity.uuid == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, pageEntity.uuid);
        }
    }

    public PageUpdateAdapter(PageDaoImpl pageDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // If no row has the uuid, nothing is written and no row is inserted; OR ABORT stops the
        // statement on a constraint conflict.
        return "UPDATE OR ABORT `Page` SET `uuid` = ?,`name` = ?,`active` = ?,`pinned` = ?,`status` = ?,`cdate` = ?,`mdate` = ?,`contents` = ? WHERE `uuid` = ?";
    }
}
