package app.db.item;

import a.a.c.a.b_2;
import a.a.c.b.b.a_2;
import a.a.c.b.b.a_2.a_3;
import com.galvivel.app.mivinix.item.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the four tables Command, Page, Stroke and Uuid.
 */
public class AppDatabaseOpenDelegate extends a.a.c.b.h.a_2 {
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl appDatabase_Impl, int i) {
        super(i);
        this.database = appDatabase_Impl;
    }

    /**
     * Drops all four tables; IF EXISTS turns a missing table into a no-op. room_master_table is
     * left in place.
     */
    @Override
    public void b(b_2 db) {
        ((a.a.c.a.a.b_2) db).b.execSQL("DROP TABLE IF EXISTS `Command`");
        a.a.c.a.a.b_2 frameworkDb = (a.a.c.a.a.b_2) db;
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `Page`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `Stroke`");
        frameworkDb.b.execSQL("DROP TABLE IF EXISTS `Uuid`");
    }

    /**
     * Creates the schema. IF NOT EXISTS lets this run on a database that already holds some of
     * these tables.
     */
    @Override
    public void a(b_2 db) {
        ((a.a.c.a.a.b_2) db).b.execSQL("CREATE TABLE IF NOT EXISTS `Command` (`uuid` TEXT NOT NULL, `pageUuid` TEXT NOT NULL, `cdate` INTEGER NOT NULL, `name` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        a.a.c.a.a.b_2 frameworkDb = (a.a.c.a.a.b_2) db;
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `status` INTEGER NOT NULL, `cdate` INTEGER NOT NULL, `mdate` INTEGER NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Stroke` (`uuid` TEXT NOT NULL, `pageUuid` TEXT NOT NULL, `pts` TEXT NOT NULL, `color` INTEGER NOT NULL, `width` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS `Uuid` (`oldUuid` TEXT NOT NULL, `newUuid` TEXT NOT NULL, PRIMARY KEY(`oldUuid`))");
        // schema identity record
        frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under id 42, so repeated runs overwrite that row
        // instead of adding one.
        frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"23f612bf9508ed1c509235757f52f85f\")");
    }

    /**
     * Reads each table as found in db and compares it with the expected columns. The first
     * mismatch throws IllegalStateException naming that table, and later tables are not checked.
     */
    @Override
    public void c(b_2 db) {
        // These column entries mirror the CREATE TABLE statements in a(); change both together, or
        // this check throws.
        HashMap hashMap = new HashMap(5);
        hashMap.put("uuid", new a_3("uuid", "TEXT", true, 1));
        hashMap.put("pageUuid", new a_3("pageUuid", "TEXT", true, 0));
        hashMap.put("cdate", new a_3("cdate", "INTEGER", true, 0));
        hashMap.put("name", new a_3("name", "TEXT", true, 0));
        hashMap.put("contents", new a_3("contents", "TEXT", true, 0));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        a_2 commandExpected = new a_2("Command", hashMap, hashSet, hashSet2);
        a_2 commandFound = a_2.a(db, "Command");
        if (!commandExpected.equals(commandFound)) {
            throw new IllegalStateException("Migration didn't properly handle Command(com.galvivel.app.mivinix.item.Command).\n Expected:\n" + commandExpected + "\n Found:\n" + commandFound);
        }
        HashMap hashMap2 = new HashMap(8);
        hashMap2.put("uuid", new a_3("uuid", "TEXT", true, 1));
        hashMap2.put("name", new a_3("name", "TEXT", true, 0));
        hashMap2.put("active", new a_3("active", "INTEGER", true, 0));
        hashMap2.put("pinned", new a_3("pinned", "INTEGER", true, 0));
        hashMap2.put("status", new a_3("status", "INTEGER", true, 0));
        hashMap2.put("cdate", new a_3("cdate", "INTEGER", true, 0));
        hashMap2.put("mdate", new a_3("mdate", "INTEGER", true, 0));
        hashMap2.put("contents", new a_3("contents", "TEXT", true, 0));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        a_2 pageExpected = new a_2("Page", hashMap2, hashSet3, hashSet4);
        a_2 pageFound = a_2.a(db, "Page");
        if (!pageExpected.equals(pageFound)) {
            throw new IllegalStateException("Migration didn't properly handle Page(com.galvivel.app.mivinix.item.Page).\n Expected:\n" + pageExpected + "\n Found:\n" + pageFound);
        }
        HashMap hashMap3 = new HashMap(5);
        hashMap3.put("uuid", new a_3("uuid", "TEXT", true, 1));
        hashMap3.put("pageUuid", new a_3("pageUuid", "TEXT", true, 0));
        hashMap3.put("pts", new a_3("pts", "TEXT", true, 0));
        hashMap3.put("color", new a_3("color", "INTEGER", true, 0));
        hashMap3.put("width", new a_3("width", "INTEGER", true, 0));
        HashSet hashSet5 = new HashSet(0);
        HashSet hashSet6 = new HashSet(0);
        a_2 strokeExpected = new a_2("Stroke", hashMap3, hashSet5, hashSet6);
        a_2 strokeFound = a_2.a(db, "Stroke");
        if (!strokeExpected.equals(strokeFound)) {
            throw new IllegalStateException("Migration didn't properly handle Stroke(com.galvivel.app.mivinix.item.Stroke).\n Expected:\n" + strokeExpected + "\n Found:\n" + strokeFound);
        }
        HashMap hashMap4 = new HashMap(2);
        hashMap4.put("oldUuid", new a_3("oldUuid", "TEXT", true, 1));
        hashMap4.put("newUuid", new a_3("newUuid", "TEXT", true, 0));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(0);
        a_2 uuidExpected = new a_2("Uuid", hashMap4, hashSet7, hashSet8);
        a_2 uuidFound = a_2.a(db, "Uuid");
        if (!uuidExpected.equals(uuidFound)) {
            throw new IllegalStateException("Migration didn't properly handle Uuid(com.galvivel.app.mivinix.item.Uuid).\n Expected:\n" + uuidExpected + "\n Found:\n" + uuidFound);
        }
    }
}
