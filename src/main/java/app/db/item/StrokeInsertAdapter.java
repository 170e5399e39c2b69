/*
 * Inserts one Stroke row with all five columns. createQuery gives the INSERT statement and bind
 * copies the fields into its placeholders. With OR ABORT, a constraint conflict makes SQLite fail
 * the statement and undo its changes instead of replacing the existing row.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

public class StrokeInsertAdapter extends EntityInsertionAdapter {
  public StrokeInsertAdapter(final StrokeDaoImpl __strokeDaoImpl, final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR ABORT INTO `Stroke`(`uuid`,`pageUuid`,`pts`,`color`,`width`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object o) {
    // Positions 1 to 5 follow the column list in createQuery(). A null string field takes the one-argument
    // call.
    final Stroke value = (Stroke) o;
    if (value.uuid == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.uuid);
    }
    if (value.pageUuid == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.pageUuid);
    }
    if (value.pts == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.pts);
    }
    // The int color and width widen to long, so a negative int such as -1 is stored as -1 and
    // keeps its sign.
    statement.bindLong(4, value.getColor());
    statement.bindLong(5, value.getWidth());
  }
}
