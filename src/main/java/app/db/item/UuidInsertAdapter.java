/*
 * Binds a UuidEntity into a reusable INSERT for the Uuid table. Its fields are public and
 * unchecked, so the null branches can bind SQL NULL, which the NOT NULL columns reject, failing
 * the insert.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

public class UuidInsertAdapter extends EntityInsertionAdapter {
    /**
     * Index 1 is oldUuid and index 2 is newUuid, matching the column list in createQuery().
     */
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
    }

    public UuidInsertAdapter(UuidDaoImpl uuidDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT fails on an oldUuid that is already mapped; UuidUpdateAdapter is what changes
        // an existing mapping.
        return "INSERT OR ABORT INTO `Uuid`(`oldUuid`,`newUuid`) VALUES (?,?)";
    }
}
