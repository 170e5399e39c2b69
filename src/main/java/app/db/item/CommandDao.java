package app.db.item;

import android.database.Cursor;

/**
 * The command table's queries, implemented by CommandDaoImpl.
 */
public interface CommandDao {
    Cursor getCommandsByPage(String pageUuid);

    CommandEntity getLatestCommand(String pageUuid);
}
