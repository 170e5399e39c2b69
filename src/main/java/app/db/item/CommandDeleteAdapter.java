/*
 * Deletes one Command row matched on its primary key; uuid is the only value bound, so the other
 * fields of the entity play no part, and a uuid with no matching row deletes nothing.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class CommandDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        CommandEntity commandEntity = (CommandEntity) o;
        if (commandEntity.uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, commandEntity.uuid);
        }
    }

    public CommandDeleteAdapter(CommandDaoImpl commandDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Command` WHERE `uuid` = ?";
    }
}
