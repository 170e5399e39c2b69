package app.db.item;

import a.a.c.b.g;
import a.a.c.b.j;

public class CommandDeleteAllQuery extends j {
    public CommandDeleteAllQuery(CommandDaoImpl commandDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Empties Command; SQLite matches the lowercase table name case-insensitively.
        return "DELETE FROM command";
    }
}
