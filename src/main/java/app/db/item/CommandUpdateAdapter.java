package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class CommandUpdateAdapter extends b_2 {
    /**
     * Six placeholders: five SET values, then uuid again for WHERE, so the row keyed by uuid is
     * rewritten with that same uuid.
     */
    @Override
    public void a(f statement, Object o) {
        CommandEntity commandEntity = (CommandEntity) o;
        if (commandEntity.uuid == null) {
            statement.a(1);
        } else {
            statement.a(1, commandEntity.uuid);
        }
        if (commandEntity.pageUuid == null) {
            statement.a(2);
        } else {
            statement.a(2, commandEntity.pageUuid);
        }
        statement.a(3, commandEntity.createdDate);
        if (commandEntity.name == null) {
            statement.a(4);
        } else {
            statement.a(4, commandEntity.name);
        }
        if (commandEntity.contents == null) {
            statement.a(5);
        } else {
            statement.a(5, commandEntity.contents);
        }
        // key for the WHERE clause
        if (commandEntity.uuid == null) {
            statement.a(6);
        } else {
            statement.a(6, commandEntity.uuid);
        }
    }

    public CommandUpdateAdapter(CommandDaoImpl commandDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Under OR ABORT, a constraint conflict aborts this statement and leaves the row
        // unchanged.
        return "UPDATE OR ABORT `Command` SET `uuid` = ?,`pageUuid` = ?,`cdate` = ?,`name` = ?,`contents` = ? WHERE `uuid` = ?";
    }
}
