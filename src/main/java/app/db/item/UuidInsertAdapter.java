package app.db.item;

import a.a.c.a.f;
import a.a.c.b.c_2;
import a.a.c.b.g;

public class UuidInsertAdapter extends c_2 {
    /**
     * Index 1 is oldUuid and index 2 is newUuid, matching the column list in c().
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
    }

    public UuidInsertAdapter(UuidDaoImpl uuidDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // A second row with an existing oldUuid aborts instead of replacing.
        return "INSERT OR ABORT INTO `Uuid`(`oldUuid`,`newUuid`) VALUES (?,?)";
    }
}
