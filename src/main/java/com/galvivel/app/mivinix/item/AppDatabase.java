package com.galvivel.app.mivinix.item;

import android.arch.persistence.room.RoomDatabase;

import app.core.main.base.db.CommandDao;
import app.db.item.PageDao;
import app.db.item.StrokeMarker;
import app.db.item.UuidDao;

/**
 * Room database giving access to the command, page, stroke and uuid DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CommandDao commandDao();

    public abstract PageDao pageDao();

    public abstract StrokeMarker strokeDao();

    public abstract UuidDao uuidDao();
}
