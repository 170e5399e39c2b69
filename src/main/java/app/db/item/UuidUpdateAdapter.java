package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class UuidUpdateAdapter extends b_2 {
    /**
     * oldUuid feeds both SET index 1 and WHERE index 3, so this only rewrites newUuid of an
     * existing row.
     */
    @Override
    public void a(f statement, Object o) {
        UuidEntity uuidEntity = (UuidEntity) o;
        if (uuidEntity.oldUuid == null) {
            statement.a(1);
        } else {
            statement.a(1, uuidEntity.oldUuid);
        }
        if (uuidEntity.newUuid == null) {
            statement.a(2);
        } else {
            statement.a(2, uuidEntity.newUuid);
        }
        // key for the WHERE clause
        if (uuidEntity.oldUuid == null) {
            statement.a(3);
        } else {
            statement.a(3, uuidEntity.oldUuid);
        }
    }

    public UuidUpdateAdapter(UuidDaoImpl uuidDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // A constraint conflict aborts this statement.
        return "UPDATE OR ABORT `Uuid` SET `oldUuid` = ?,`newUuid` = ? WHERE `oldUuid` = ?";
    }
}
