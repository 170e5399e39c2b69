/*
 * Deletes the Stroke row whose uuid matches. createQuery supplies the DELETE statement, and bind
 * fills its single placeholder from the Stroke it is given. The StrokeDaoImpl argument is not
 * stored.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

public class StrokeDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public StrokeDeleteAdapter(final StrokeDaoImpl __strokeDaoImpl, final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Stroke` WHERE `uuid` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object o) {
    final String uuid = ((Stroke) o).uuid;
    // A null uuid binds SQL NULL, which `uuid` = ? never matches, so no row is deleted.
    if (uuid == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, uuid);
    }
  }
}
