/*
 * Builds the item database by hand: it registers the one migration, checks the name and context,
 * assembles a DatabaseConfiguration with the framework SQLite open-helper factory and automatic
 * journal mode, finds the generated AppDatabase implementation by reflection, and initializes it
 * with that configuration. Each call to build returns a new database object.
 */
package app.db.migration;

import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;

import android.content.Context;

import com.galvivel.app.mivinix.item.AppDatabase;

import java.util.HashSet;
import java.util.Set;

public class ItemDatabaseFactory {
    /**
     * Shared static migration from version 1 to 2, registered by build.
     */
    public static final Migration MIGRATION_1_2 = new CreateTablesMigration(1, 2);

    public static AppDatabase build(Context context){
        String name = "itemDb";
        RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;

        RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();
        Migration[] migrations = new Migration[1];
        migrations[0] = MIGRATION_1_2;

        Set<Integer> migrationsNotRequiredFrom = new HashSet<>();
        for (Migration migration : migrations) {
            migrationsNotRequiredFrom.add(migration.startVersion);
            migrationsNotRequiredFrom.add(migration.endVersion);
        }
        // The container maps start version 1 to end version 2, so Room upgrades an existing
        // version-1 database through CreateTablesMigration when it opens.
        migrationContainer.addMigrations(migrations);

        if (name.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name. If you are trying to"
                            + " create an in memory database, use Room.inMemoryDatabaseBuilder");
        }

        FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
        // Checked before use, so a null context fails here with a clear message instead of later
        // inside Room.
        if (context == null) {
            throw new IllegalArgumentException(
                    "Cannot provide null context for the database.");
        }
        DatabaseConfiguration configuration =
                new DatabaseConfiguration(
                        context,
                        name,
                        factory,
                        migrationContainer,
                        null,
                        false,
                        journalMode,
                        true,
                        null);
        AppDatabase database = null;


        // Derives the generated class name: the part after the package, with nested-class dots
        // turned into underscores, plus _Impl; e.g. a.b.AppDatabase gives a.b.AppDatabase_Impl,
        // and a nested a.b.Outer.Db would give a.b.Outer_Db_Impl.
        String fullPackage = AppDatabase.class.getPackage().getName();
        String canonicalName = AppDatabase.class.getCanonicalName();
        // The substring skips the package and its trailing dot; with an empty package the
        // canonical name is used whole.
        String postPackageName =
                fullPackage.isEmpty()
                        ? canonicalName
                        : canonicalName.substring(fullPackage.length() + 1);
        final String implName = postPackageName.replace('.', '_') + "_Impl";

        try {
            final String fullClassName = fullPackage.isEmpty() ? implName : fullPackage + "." + implName;
            // Unchecked cast; newInstance needs an accessible no-argument constructor, and each
            // failure becomes a RuntimeException below.
            final Class<AppDatabase> implClass = (Class<AppDatabase>) Class.forName(fullClassName);
            database = implClass.newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("cannot find implementation for "
                    + AppDatabase.class.getCanonicalName() + ". " + implName
                    + " does not exist");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot access the constructor"
                    + AppDatabase.class.getCanonicalName());
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to create an instance of "
                    + AppDatabase.class.getCanonicalName());
        }


        // The database is non-null here because every catch rethrows; init must run before the
        // database is used, as it applies the configuration including the migration container.
        database.init(configuration);

        return database;

    }

}
