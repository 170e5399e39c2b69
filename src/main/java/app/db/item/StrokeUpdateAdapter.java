/*
 * Rewrites every column of the Stroke row found by its uuid. Positions 1 to 5 carry the new values
 * in column order, and position 6 carries the uuid for the WHERE clause. Because both use the same
 * uuid field, the key is rewritten to its own value.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class StrokeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public StrokeUpdateAdapter(final StrokeDaoImpl __strokeDaoImpl, final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `Stroke` SET `uuid` = ?,`pageUuid` = ?,`pts` = ?,`color` = ?,`width` = ? WHERE `uuid` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object o) {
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
    // The int color and width widen to long for bindLong, the same way as in StrokeInsertAdapter.
    statement.bindLong(4, value.getColor());
    statement.bindLong(5, value.getWidth());
    // Position 6 feeds the WHERE clause; a null uuid binds NULL, which matches no row, so the
    // update changes nothing.
    if (value.uuid == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.uuid);
    }
  }
}
