package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class StrokeDeleteAdapter extends b_2 {
  public StrokeDeleteAdapter(final StrokeDaoImpl __strokeDaoImpl, final g db) {
    super(db);
  }

  @Override
  public String c() {
    return "DELETE FROM `Stroke` WHERE `uuid` = ?";
  }

  @Override
  public void a(final f statement, final Object o) {
    // Only uuid is bound. The other fields are ignored, so an outdated copy still deletes its row.
    final String uuid = ((Stroke) o).uuid;
    if (uuid == null) {
      statement.a(1);
    } else {
      statement.a(1, uuid);
    }
  }
}
