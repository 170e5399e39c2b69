package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class CommandDeleteAdapter extends b_2 {
    @Override
    public void a(f statement, Object o) {
        CommandEntity commandEntity = (CommandEntity) o;
        if (commandEntity.uuid == null) {
            statement.a(1);
        } else {
            statement.a(1, commandEntity.uuid);
        }
    }

    public CommandDeleteAdapter(CommandDaoImpl commandDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Deletes by primary key only; the entity's other fields are ignored.
        return "DELETE FROM `Command` WHERE `uuid` = ?";
    }
}
