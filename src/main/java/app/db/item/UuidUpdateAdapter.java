/*
 * Changes an existing Uuid mapping: bindings 1 and 2 set both columns from the entity, and binding
 * 3 matches the row on that same oldUuid. Since the key is set to the value it is matched on, only
 * newUuid actually changes.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class UuidUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        UuidEntity uuidEntity = (UuidEntity) o;
        if (uuidEntity.oldUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uuidEntity.oldUuid);
        }
        if (uuidEntity.newUuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, uuidEntity.newUuid);
        }
        // key for the WHERE clause
        if (uuidEntity.oldUuid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, uuidEntity.oldUuid);
        }
    }

    public UuidUpdateAdapter(UuidDaoImpl uuidDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With no row holding that oldUuid, nothing is written and no row is inserted.
        return "UPDATE OR ABORT `Uuid` SET `oldUuid` = ?,`newUuid` = ? WHERE `oldUuid` = ?";
    }
}
