package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class StrokeUpdateAdapter extends b_2 {
  public StrokeUpdateAdapter(final StrokeDaoImpl __strokeDaoImpl, final g db) {
    super(db);
  }

  @Override
  public String c() {
    return "UPDATE OR ABORT `Stroke` SET `uuid` = ?,`pageUuid` = ?,`pts` = ?,`color` = ?,`width` = ? WHERE `uuid` = ?";
  }

  @Override
  public void a(final f statement, final Object o) {
    final Stroke value = (Stroke) o;
    if (value.uuid == null) {
      statement.a(1);
    } else {
      statement.a(1, value.uuid);
    }
    if (value.pageUuid == null) {
      statement.a(2);
    } else {
      statement.a(2, value.pageUuid);
    }
    if (value.pts == null) {
      statement.a(3);
    } else {
      statement.a(3, value.pts);
    }
    statement.a(4, value.getColor());
    statement.a(5, value.getWidth());
    // Position 6 feeds WHERE and gets the same uuid as position 1, so this update can never change
    // a row's uuid.
    if (value.uuid == null) {
      statement.a(6);
    } else {
      statement.a(6, value.uuid);
    }
  }
}
