package app.db.migration;

/**
 * Creates the command, page and stroke tables for the version range given to the constructor. Each
 * table is keyed on its uuid column.
 */
public final class CreateTablesMigration extends a.a.c.b.a.a_2 {

    public CreateTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * Runs three plain CREATE TABLE statements. It fails if any of these tables already exists in
     * the database.
     */
    @Override
    public void a(a.a.c.a.b_2 database) {
        ((a.a.c.a.a.b_2) database).b.execSQL("CREATE TABLE command (uuid TEXT NOT NULL, pageUuid TEXT NOT NULL, cdate INTEGER NOT NULL, name TEXT NOT NULL, contents TEXT NOT NULL, PRIMARY KEY(uuid))");

        a.a.c.a.a.b_2 frameworkDatabase = (a.a.c.a.a.b_2) database;
        frameworkDatabase.b.execSQL("CREATE TABLE page (uuid TEXT NOT NULL, name TEXT NOT NULL, active INTEGER NOT NULL, pinned INTEGER NOT NULL, status INTEGER NOT NULL, cdate INTEGER NOT NULL, mdate INTEGER NOT NULL, contents TEXT NOT NULL, PRIMARY KEY(uuid))");

        frameworkDatabase.b.execSQL("CREATE TABLE stroke (uuid TEXT NOT NULL, pageUuid TEXT NOT NULL, pts TEXT NOT NULL, color INTEGER NOT NULL, width INtEGER NOT NULL, PRIMARY KEY(uuid))");
    }
}
