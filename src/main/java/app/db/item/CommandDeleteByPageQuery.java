package app.db.item;

import a.a.c.b.g;
import a.a.c.b.j;

public class CommandDeleteByPageQuery extends j {
    public CommandDeleteByPageQuery(CommandDaoImpl commandDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Removes every command of one page; other pages keep theirs.
        return "DELETE FROM command WHERE pageUuid = ?";
    }
}
