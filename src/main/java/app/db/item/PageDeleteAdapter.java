/*
 * Deletes one Page row by uuid, the only value bound from the PageEntity; Command and Stroke rows
 * carrying that page's uuid stay, since no foreign key links them.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class PageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        PageEntity pageEntity = (PageEntity) o;
        if (pageEntity.uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, pageEntity.uuid);
        }
    }

    public PageDeleteAdapter(PageDaoImpl pageDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Page` WHERE `uuid` = ?";
    }
}
