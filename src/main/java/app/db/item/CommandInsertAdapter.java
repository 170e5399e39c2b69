package app.db.item;

import a.a.c.a.f;
import a.a.c.b.c_2;
import a.a.c.b.g;

public class CommandInsertAdapter extends c_2 {
    /**
     * Indexes 1 to 5 follow the column order in c(); cdate is bound as a long.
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
    }

    public CommandInsertAdapter(CommandDaoImpl commandDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // A duplicate uuid aborts the insert instead of overwriting the existing command.
        return "INSERT OR ABORT INTO `Command`(`uuid`,`pageUuid`,`cdate`,`name`,`contents`) VALUES (?,?,?,?,?)";
    }
}
