/*
 * Shared statement that empties the stroke table; it has no placeholders, so nothing needs to be
 * bound before it runs.
 */
package app.db.item;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class StrokeDeleteAllQuery extends SharedSQLiteStatement {
  public StrokeDeleteAllQuery(final StrokeDaoImpl __strokeDaoImpl, final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM stroke";
    return query;
  }
}
