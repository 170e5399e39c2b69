/*
 * Concrete Room database behind AppDatabase. createOpenHelper routes open events through a
 * RoomOpenHelper wrapping an AppDatabaseOpenDelegate into the configured SQLite helper factory.
 * The invalidation tracker watches the Command, Page, Stroke and Uuid tables. Each DAO getter
 * builds its implementation on first call and then returns that same object from this database.
 * clearAllTables empties all four tables.
 */
package com.galvivel.app.mivinix.item;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import app.db.item.AppDatabaseOpenDelegate;
import app.db.item.CommandDao;
import app.db.item.CommandDaoImpl;
import app.db.item.PageDao;
import app.db.item.PageDaoImpl;
import app.db.item.StrokeDaoImpl;
import app.db.item.StrokeDao;
import app.db.item.UuidDao;
import app.db.item.UuidDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the unlocked first read in each getter see a DAO fully built by another thread
     * inside the lock.
     */
    public volatile CommandDao _commandDaoInstance;
    public volatile PageDao _pageDaoInstance;
    public volatile StrokeDao _strokeDaoInstance;
    public volatile UuidDao _uuidDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The RoomOpenHelper is the callback, so create, upgrade and open events from SQLite reach
        // the delegate through it.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new AppDatabaseOpenDelegate(this, 1), "23f612bf9508ed1c509235757f52f85f", "8bd7f6e645fdb5c0e06b9b8cc47e0c40");
        return configuration.sqliteOpenHelperFactory
                .create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(_openHelper).build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Observers are notified only for writes to these named tables.
        return new InvalidationTracker(this, "Command", "Page", "Stroke", "Uuid");
    }

    @Override
    public void clearAllTables() {
        // Empties the four tables in one transaction, then compacts the file, as Room's generated code does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Command`");
            _db.execSQL("DELETE FROM `Page`");
            _db.execSQL("DELETE FROM `Stroke`");
            _db.execSQL("DELETE FROM `Uuid`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete, ending the transaction before the checkpoint.
            super.endTransaction();
            // The full checkpoint copies the write-ahead log into the main file, and VACUUM runs
            // only outside a transaction, where SQLite allows it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * AppDatabaseOpenDelegate.onOpen: keeps the opened database and starts the invalidation
     * tracker on it, as Room's generated onOpen does.
     */
    public void onDatabaseOpened(SupportSQLiteDatabase db) {
        // Stores the opened database before the tracker is set up on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public CommandDao commandDao() {
        // Fast path without the lock once set; inside the lock the null check repeats, so racing
        // callers get one instance.
        if (_commandDaoInstance != null) {
            return _commandDaoInstance;
        } else {
            synchronized (this) {
                if (_commandDaoInstance == null) {
                    _commandDaoInstance = new CommandDaoImpl(this);
                }
                return _commandDaoInstance;
            }
        }
    }

    @Override
    public PageDao pageDao() {
        // Same lazy pattern as commandDao, locking on this database.
        if (_pageDaoInstance != null) {
            return _pageDaoInstance;
        } else {
            synchronized (this) {
                if (_pageDaoInstance == null) {
                    _pageDaoInstance = new PageDaoImpl(this);
                }
                return _pageDaoInstance;
            }
        }
    }

    @Override
    public StrokeDao strokeDao() {
        // Same lazy pattern, one StrokeDaoImpl per database.
        if (_strokeDaoInstance != null) {
            return _strokeDaoInstance;
        } else {
            synchronized (this) {
                if (_strokeDaoInstance == null) {
                    _strokeDaoInstance = new StrokeDaoImpl(this);
                }
                return _strokeDaoInstance;
            }
        }
    }

    @Override
    public UuidDao uuidDao() {
        // Same lazy pattern, one UuidDaoImpl per database.
        if (_uuidDaoInstance != null) {
            return _uuidDaoInstance;
        } else {
            synchronized (this) {
                if (_uuidDaoInstance == null) {
                    _uuidDaoInstance = new UuidDaoImpl(this);
                }
                return _uuidDaoInstance;
            }
        }
    }
}
