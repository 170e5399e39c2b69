/*
 * Rewrites every column of the Command row whose uuid matches the entity's. Indexes 1 to 5 follow
 * the SET list and index 6 follows the WHERE, so reordering createQuery needs the same change
 * here.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class CommandUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        CommandEntity commandEntity = (CommandEntity) o;
        if (commandEntity.uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, commandEntity.uuid);
        }
        if (commandEntity.pageUuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, commandEntity.pageUuid);
        }
        // cdate is overwritten as well, so an update can move a command within its page's cdate
        // ordering.
        statement.bindLong(3, commandEntity.createdDate);
        if (commandEntity.name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, commandEntity.name);
        }
        if (commandEntity.contents == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, commandEntity.contents);
        }
        // key for the WHERE clause
        if (commandEntity.uuid == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, commandEntity.uuid);
        }
    }

    public CommandUpdateAdapter(CommandDaoImpl commandDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // uuid is set to the same value it is matched on, so the key stays unchanged; if no row
        // has that uuid, nothing is written and no row is inserted.
        return "UPDATE OR ABORT `Command` SET `uuid` = ?,`pageUuid` = ?,`cdate` = ?,`name` = ?,`contents` = ? WHERE `uuid` = ?";
    }
}
