package app.db.item;

import a.a.c.b.g;
import a.a.c.b.j;

public class StrokeDeleteByPageQuery extends j {
  public StrokeDeleteByPageQuery(final StrokeDaoImpl __strokeDaoImpl, final g db) {
    super(db);
  }

  @Override
  public String c() {
    // SQLite table names ignore case, so stroke refers to Stroke.
    final String query = "DELETE FROM stroke WHERE pageUuid = ?";
    return query;
  }
}
