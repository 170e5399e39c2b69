package app.db.item;

import a.a.c.a.f;
import a.a.c.b.c_2;
import a.a.c.b.g;

public class StrokeInsertAdapter extends c_2 {
  public StrokeInsertAdapter(final StrokeDaoImpl __strokeDaoImpl, final g db) {
    super(db);
  }

  @Override
  public String c() {
    // With OR ABORT, a constraint conflict fails this insert instead of replacing the existing
    // row.
    return "INSERT OR ABORT INTO `Stroke`(`uuid`,`pageUuid`,`pts`,`color`,`width`) VALUES (?,?,?,?,?)";
  }

  @Override
  public void a(final f statement, final Object o) {
    // Positions 1 to 5 follow the column list in c(). A null string field takes the one-argument
    // call.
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
  }
}
