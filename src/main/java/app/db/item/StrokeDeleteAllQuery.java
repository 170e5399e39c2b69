package app.db.item;

import a.a.c.b.g;
import a.a.c.b.j;

public class StrokeDeleteAllQuery extends j {
  public StrokeDeleteAllQuery(final StrokeDaoImpl __strokeDaoImpl, final g db) {
    super(db);
  }

  @Override
  public String c() {
    // There is no WHERE clause, so this removes every stroke on every page.
    final String query = "DELETE FROM stroke";
    return query;
  }
}
