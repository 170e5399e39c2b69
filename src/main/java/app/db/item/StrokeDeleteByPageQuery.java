/*
 * Shared statement that deletes every stroke whose pageUuid equals the value bound at position 1
 * before it runs.
 */
package app.db.item;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class StrokeDeleteByPageQuery extends SharedSQLiteStatement {
  public StrokeDeleteByPageQuery(final StrokeDaoImpl __strokeDaoImpl, final RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    final String query = "DELETE FROM stroke WHERE pageUuid = ?";
    return query;
  }
}
