/*
 * Room database that hands out one shared instance per process and declares accessors for the
 * command, page, stroke and uuid DAOs.
 */
package com.galvivel.app.mivinix.item;

import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import app.db.item.CommandDao;
import app.db.item.PageDao;
import app.db.item.StrokeDao;
import app.db.item.UuidDao;
import app.db.migration.ItemDatabaseFactory;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Set once by getInstance under the class lock and never reset here.
     */
    private static AppDatabase instance;

    /**
     * The one itemDb instance of the process, built by ItemDatabaseFactory on first use.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        // The class lock keeps two threads from each building a database.
        if (instance == null) {
            instance = ItemDatabaseFactory.build(context);
        }
        return instance;
    }

    public abstract CommandDao commandDao();

    public abstract PageDao pageDao();

    public abstract StrokeDao strokeDao();

    public abstract UuidDao uuidDao();
}
