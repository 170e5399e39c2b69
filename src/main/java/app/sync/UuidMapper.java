/*
 * Keeps a database table that maps each uuid from an imported log to a freshly generated one. The
 * constructor empties the table, so mappings last only until the next construction; mapUuid then
 * returns the stored new uuid for an old one, or creates and saves a random one on first sight.
 * Both work directly on the DAO implementation's statements and adapters inside explicit
 * transactions.
 */
package app.sync;

import android.arch.persistence.db.SupportSQLiteStatement;

import app.db.item.UuidDao;
import app.db.item.UuidDaoImpl;
import app.db.item.UuidEntity;
import app.db.item.UuidInsertAdapter;
import app.db.item.UuidUpdateAdapter;
import app.export.CommandSink;

import com.galvivel.app.mivinix.item.AppDatabase;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

/**
 * uuidを新しい値に変換するための機能を提供する
 */
public class UuidMapper implements CommandSink {
    /**
     * Cast to UuidDaoImpl in every method, so it must be that implementation or a
     * ClassCastException is thrown.
     */
    final public UuidDao uuidDao;

    /**
     * uuidデータベースを初期化するコンストラクタ
     */
    public UuidMapper(@NotNull AppDatabase db) {
        this.uuidDao = db.uuidDao();
        // delete all rows of the uuid table in a transaction
        UuidDaoImpl uuidDaoImpl = (UuidDaoImpl) uuidDao;
        SupportSQLiteStatement statement = uuidDaoImpl.deleteAllStatement.acquire();
        uuidDaoImpl.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            uuidDaoImpl.roomDatabase.setTransactionSuccessful();
        } catch (Throwable e) {
            uuidDaoImpl.roomDatabase.endTransaction();
            uuidDaoImpl.deleteAllStatement.release(statement);
            throw e;
        }
        uuidDaoImpl.roomDatabase.endTransaction();
        // release the shared statement
        uuidDaoImpl.deleteAllStatement.release(statement);
    }

    /**
     * 既存のuuidを新しい値に変換する
     */
    public String mapUuid(@NotNull String uuid) {
        // Example: the first call with old id a finds no row, stores a with a random new id x and
        // returns x; later calls with a read x back from the table.
        UuidEntity uuidDataItem = uuidDao.findByOldUuid(uuid);
        if (uuidDataItem != null) {
            return uuidDataItem.newUuid;
        } else {
            String newUuid = UUID.randomUUID().toString();
            // The row is looked up again before writing; if one is found, the second branch
            // overwrites its new uuid instead of inserting.
            uuidDataItem = uuidDao.findByOldUuid(uuid);
            UuidDaoImpl uuidDaoImpl = (UuidDaoImpl) uuidDao;
            if (uuidDataItem == null) {
                uuidDataItem = new UuidEntity(uuid, newUuid);
                UuidEntity[] items = {uuidDataItem};
                // insert the new mapping in a transaction
                uuidDaoImpl.roomDatabase.beginTransaction();
                try {
                    UuidInsertAdapter insertionAdapter = (UuidInsertAdapter) uuidDaoImpl.insertionAdapter;
                    SupportSQLiteStatement statement = insertionAdapter.acquire();
                    try {
                        for (UuidEntity item : items) {
                            insertionAdapter.bind(statement, item);
                            statement.executeInsert();
                        }
                    } finally {
                        insertionAdapter.release(statement);
                    }
                    // Marked successful only after the insert ran, so an exception rolls it back
                    // and reaches the caller.
                    uuidDaoImpl.roomDatabase.setTransactionSuccessful();
                } finally {
                    uuidDaoImpl.roomDatabase.endTransaction();
                }
            } else {
                uuidDataItem.newUuid = newUuid;
                UuidEntity[] items = {uuidDataItem};
                // update the existing mapping in a transaction
                uuidDaoImpl.roomDatabase.beginTransaction();
                try {
                    UuidUpdateAdapter updateAdapter = (UuidUpdateAdapter) uuidDaoImpl.updateAdapter;
                    SupportSQLiteStatement statement = updateAdapter.acquire();
                    try {
                        for (UuidEntity item : items) {
                            updateAdapter.bind(statement, item);
                            statement.executeUpdateDelete();
                        }
                    } finally {
                        updateAdapter.release(statement);
                    }
                    uuidDaoImpl.roomDatabase.setTransactionSuccessful();
                } finally {
                    uuidDaoImpl.roomDatabase.endTransaction();
                }
            }
            return newUuid;
        }
    }

}
