/*
 * Deletes the Uuid mapping whose oldUuid matches the entity's; newUuid is not bound, so it plays
 * no part, and an unmatched oldUuid deletes nothing.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class UuidDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        UuidEntity uuidEntity = (UuidEntity) o;
        if (uuidEntity.oldUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uuidEntity.oldUuid);
        }
    }

    public UuidDeleteAdapter(UuidDaoImpl uuidDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Uuid` WHERE `oldUuid` = ?";
    }
}
