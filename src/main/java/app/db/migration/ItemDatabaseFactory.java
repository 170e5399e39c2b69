package app.db.migration;

import a.a.c.a.a.e_2;
import a.a.c.b.g;

import android.content.Context;

import com.galvivel.app.mivinix.item.AppDatabase;

import java.util.HashSet;
import java.util.Set;

public class ItemDatabaseFactory {
    /**
     * Migrates schema version 1 to version 2 by creating the three tables.
     */
    public static final a.a.c.b.a.a_2 MIGRATION_1_2 = new CreateTablesMigration(1, 2);

    /**
     * Builds the itemDb database by loading AppDatabase's generated implementation class by name
     * and handing it the configuration.
     */
    public static AppDatabase build(Context context){
        String name = "itemDb";
        g.b_2 journalMode = g.b_2.AUTOMATIC;

        g.c_2 callback = new g.c_2();
        a.a.c.b.a.a_2[] migrations = new a.a.c.b.a.a_2[1];
        migrations[0] = MIGRATION_1_2;

        Set<Integer> migrationsNotRequiredFrom = new HashSet<>();
        for (a.a.c.b.a.a_2 migration : migrations) {
            migrationsNotRequiredFrom.add(migration.a);
            migrationsNotRequiredFrom.add(migration.b);
        }
        callback.a(migrations);

        if (name.trim().length() == 0) {
            throw new IllegalArgumentException(
                    "Cannot build a database with null or empty name. If you are trying to"
                            + " create an in memory database, use Room.inMemoryDatabaseBuilder");
        }

        e_2 factory2 = new e_2();
        if (context == null) {
            throw new IllegalArgumentException(
                    "Cannot provide null context for the database.");
        }
        a.a.c.b.a_2 configuration2 =
                new a.a.c.b.a_2(
                        context,
                        name,
                        factory2,
                        callback,
                        null,
                        false,
                        journalMode.a(context),
                        true,
                        null);
        AppDatabase item = null;


        // The class name is derived from the canonical name with the package stripped. A top-level
        // AppDatabase gives AppDatabase_Impl; a nested Outer.Inner would give Outer_Inner_Impl.
        String fullPackage = AppDatabase.class.getPackage().getName();
        String name_ = AppDatabase.class.getCanonicalName();
        String postPackageName =
                fullPackage.isEmpty()
                        ? name_
                        : name_.substring(fullPackage.length() + 1);
        final String implName = postPackageName.replace('.', '_') + "_Impl";

        try {
            // With no package the bare implName is loaded; otherwise the class is looked up in
            // AppDatabase's own package.
            final String fullPackage2 = fullPackage.isEmpty() ? implName : fullPackage + "." + implName;
            final Class<AppDatabase> aClass = (Class<AppDatabase>) Class.forName(fullPackage2);
            item = aClass.newInstance();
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


        // The configuration is handed over before the instance is returned.
        item.b(configuration2);

        return item;

    }

}
