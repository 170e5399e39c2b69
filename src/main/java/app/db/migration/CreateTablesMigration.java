/*
 * Room migration that creates the command, page and stroke tables, each keyed by a text uuid with
 * every column NOT NULL; it runs for whatever version pair its constructor is given.
 */
package app.db.migration;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public final class CreateTablesMigration extends Migration {

    public CreateTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Plain CREATE TABLE without IF NOT EXISTS, so the migration fails if any of these tables
        // already exists.
        database.execSQL("CREATE TABLE command (uuid TEXT NOT NULL, pageUuid TEXT NOT NULL, cdate INTEGER NOT NULL, name TEXT NOT NULL, contents TEXT NOT NULL, PRIMARY KEY(uuid))");

        database.execSQL("CREATE TABLE page (uuid TEXT NOT NULL, name TEXT NOT NULL, active INTEGER NOT NULL, pinned INTEGER NOT NULL, status INTEGER NOT NULL, cdate INTEGER NOT NULL, mdate INTEGER NOT NULL, contents TEXT NOT NULL, PRIMARY KEY(uuid))");

        database.execSQL("CREATE TABLE stroke (uuid TEXT NOT NULL, pageUuid TEXT NOT NULL, pts TEXT NOT NULL, color INTEGER NOT NULL, width INtEGER NOT NULL, PRIMARY KEY(uuid))");
    }
}
