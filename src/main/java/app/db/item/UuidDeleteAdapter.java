package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class UuidDeleteAdapter extends b_2 {
    @Override
    public void a(f statement, Object o) {
        UuidEntity uuidEntity = (UuidEntity) o;
        if (uuidEntity.oldUuid == null) {
            statement.a(1);
        } else {
            statement.a(1, uuidEntity.oldUuid);
        }
    }

    public UuidDeleteAdapter(UuidDaoImpl uuidDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Only oldUuid is bound, because it alone is the primary key of Uuid.
        return "DELETE FROM `Uuid` WHERE `oldUuid` = ?";
    }
}
