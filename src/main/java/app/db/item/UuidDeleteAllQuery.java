package app.db.item;

import a.a.c.b.g;
import a.a.c.b.j;

public class UuidDeleteAllQuery extends j {
    public UuidDeleteAllQuery(UuidDaoImpl uuidDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Empties Uuid; SQLite matches the lowercase table name case-insensitively.
        return "DELETE FROM uuid";
    }
}
