/*
 * Binds a CommandEntity into a reusable INSERT for the Command table; Room compiles the text from
 * createQuery and calls bind for each entity inserted.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

public class CommandInsertAdapter extends EntityInsertionAdapter {
    /**
     * Indexes 1 to 5 follow the column order in createQuery(); cdate is bound as a long.
     */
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
        // createdDate is a primitive long and needs no null check; it fills cdate, the column that
        // getCommandsByPage and getLatestCommand order by.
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
    }

    public CommandInsertAdapter(CommandDaoImpl commandDaoImpl, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a uuid that already exists fail with a constraint error and undoes only
        // this statement, so the stored row is kept.
        return "INSERT OR ABORT INTO `Command`(`uuid`,`pageUuid`,`cdate`,`name`,`contents`) VALUES (?,?,?,?,?)";
    }
}
