/*
 * Defines the schema of the Command, Page, Stroke and Uuid tables for Room's open helper. Room
 * calls createAllTables on a new database file, dropAllTables when it rebuilds the schema from
 * nothing, validateMigration after running migrations, and onOpen on each open. The CREATE TABLE
 * text and the expected column maps in validateMigration describe the same tables, so an edit to
 * one must be matched in the other. The identity row written at the end of createAllTables is what
 * Room reads back later to check that the file matches this schema.
 */
package app.db.item;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import com.galvivel.app.mivinix.item.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * The generated database object; onOpen hands each opened connection to it.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Each DROP uses IF EXISTS, so this works on a file where some or all tables are missing.
        // No foreign keys link the tables, so the order of the drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS `Command`");
        db.execSQL("DROP TABLE IF EXISTS `Page`");
        db.execSQL("DROP TABLE IF EXISTS `Stroke`");
        db.execSQL("DROP TABLE IF EXISTS `Uuid`");
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL and each table has one TEXT primary key, so binding NULL to any
        // column or inserting a duplicate key fails. IF NOT EXISTS leaves an existing table and
        // its rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Command` (`uuid` TEXT NOT NULL, `pageUuid` TEXT NOT NULL, `cdate` INTEGER NOT NULL, `name` TEXT NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `active` INTEGER NOT NULL, `pinned` INTEGER NOT NULL, `status` INTEGER NOT NULL, `cdate` INTEGER NOT NULL, `mdate` INTEGER NOT NULL, `contents` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
        // pageUuid in Stroke, as in Command, is a plain column with no foreign key or index, so
        // deleting a Page row leaves its strokes and commands in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Stroke` (`uuid` TEXT NOT NULL, `pageUuid` TEXT NOT NULL, `pts` TEXT NOT NULL, `color` INTEGER NOT NULL, `width` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Keyed by oldUuid alone, so each old value maps to at most one newUuid, while newUuid
        // values may repeat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Uuid` (`oldUuid` TEXT NOT NULL, `newUuid` TEXT NOT NULL, PRIMARY KEY(`oldUuid`))");
        // schema identity record
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any earlier hash
        // instead of failing on the primary key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"23f612bf9508ed1c509235757f52f85f\")");
    }

    /**
     * No creation callbacks are registered (ItemDatabaseFactory passes none).
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Passes the open connection on to the database object; nothing else happens here.
        database.onDatabaseOpened(db);
    }

    @Override
    public void validateMigration(SupportSQLiteDatabase db) {
        // These column entries mirror the CREATE TABLE statements in createAllTables(); change both together, or
        // this check throws.
        HashMap commandColumns = new HashMap(5);
        // Column takes the name, the declared type, a NOT NULL flag and the position in the
        // primary key, where 1 is the first key column and 0 means not in the key.
        commandColumns.put("uuid", new Column("uuid", "TEXT", true, 1));
        commandColumns.put("pageUuid", new Column("pageUuid", "TEXT", true, 0));
        commandColumns.put("cdate", new Column("cdate", "INTEGER", true, 0));
        commandColumns.put("name", new Column("name", "TEXT", true, 0));
        commandColumns.put("contents", new Column("contents", "TEXT", true, 0));
        // Empty sets, because createAllTables declares no foreign keys or indices; the found table
        // must have none either.
        HashSet commandForeignKeys = new HashSet(0);
        HashSet commandIndices = new HashSet(0);
        TableInfo commandExpected = new TableInfo("Command", commandColumns, commandForeignKeys, commandIndices);
        // TableInfo.read reads the live structure of the named table, so a missing or extra
        // column, a changed NOT NULL flag or a different key position makes equals fail.
        TableInfo commandFound = TableInfo.read(db, "Command");
        if (!commandExpected.equals(commandFound)) {
            // Throwing stops the open, reporting both the expected and the found table, instead of
            // letting the app run against columns it does not expect.
            throw new IllegalStateException("Migration didn't properly handle Command(com.galvivel.app.mivinix.item.Command).\n Expected:\n" + commandExpected + "\n Found:\n" + commandFound);
        }
        HashMap pageColumns = new HashMap(8);
        pageColumns.put("uuid", new Column("uuid", "TEXT", true, 1));
        pageColumns.put("name", new Column("name", "TEXT", true, 0));
        pageColumns.put("active", new Column("active", "INTEGER", true, 0));
        pageColumns.put("pinned", new Column("pinned", "INTEGER", true, 0));
        pageColumns.put("status", new Column("status", "INTEGER", true, 0));
        pageColumns.put("cdate", new Column("cdate", "INTEGER", true, 0));
        pageColumns.put("mdate", new Column("mdate", "INTEGER", true, 0));
        pageColumns.put("contents", new Column("contents", "TEXT", true, 0));
        HashSet pageForeignKeys = new HashSet(0);
        HashSet pageIndices = new HashSet(0);
        TableInfo pageExpected = new TableInfo("Page", pageColumns, pageForeignKeys, pageIndices);
        TableInfo pageFound = TableInfo.read(db, "Page");
        if (!pageExpected.equals(pageFound)) {
            throw new IllegalStateException("Migration didn't properly handle Page(com.galvivel.app.mivinix.item.Page).\n Expected:\n" + pageExpected + "\n Found:\n" + pageFound);
        }
        HashMap strokeColumns = new HashMap(5);
        strokeColumns.put("uuid", new Column("uuid", "TEXT", true, 1));
        strokeColumns.put("pageUuid", new Column("pageUuid", "TEXT", true, 0));
        strokeColumns.put("pts", new Column("pts", "TEXT", true, 0));
        strokeColumns.put("color", new Column("color", "INTEGER", true, 0));
        strokeColumns.put("width", new Column("width", "INTEGER", true, 0));
        HashSet strokeForeignKeys = new HashSet(0);
        HashSet strokeIndices = new HashSet(0);
        TableInfo strokeExpected = new TableInfo("Stroke", strokeColumns, strokeForeignKeys, strokeIndices);
        TableInfo strokeFound = TableInfo.read(db, "Stroke");
        if (!strokeExpected.equals(strokeFound)) {
            throw new IllegalStateException("Migration didn't properly handle Stroke(com.galvivel.app.mivinix.item.Stroke).\n Expected:\n" + strokeExpected + "\n Found:\n" + strokeFound);
        }
        HashMap uuidColumns = new HashMap(2);
        uuidColumns.put("oldUuid", new Column("oldUuid", "TEXT", true, 1));
        uuidColumns.put("newUuid", new Column("newUuid", "TEXT", true, 0));
        HashSet uuidForeignKeys = new HashSet(0);
        HashSet uuidIndices = new HashSet(0);
        TableInfo uuidExpected = new TableInfo("Uuid", uuidColumns, uuidForeignKeys, uuidIndices);
        TableInfo uuidFound = TableInfo.read(db, "Uuid");
        if (!uuidExpected.equals(uuidFound)) {
            throw new IllegalStateException("Migration didn't properly handle Uuid(com.galvivel.app.mivinix.item.Uuid).\n Expected:\n" + uuidExpected + "\n Found:\n" + uuidFound);
        }
    }
}
