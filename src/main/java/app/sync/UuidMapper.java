package app.sync;

import a.a.c.a.a.g;
import a.a.c.a.f;
import a.a.c.b.c_2;

import app.db.item.UuidDao;
import app.db.item.UuidDaoImpl;
import app.db.item.UuidEntity;
import app.export.CommandSink;

import com.galvivel.app.mivinix.item.AppDatabase;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

/**
 * uuidを新しい値に変換するための機能を提供する
 */
public class UuidMapper implements CommandSink {
    final public UuidDao uuidDao;

    /**
     * uuidデータベースを初期化するコンストラクタ
     */
    public UuidMapper(@NotNull AppDatabase db) {
        // Every new mapper deletes all rows of the uuid table, so a second mapper on the same
        // database discards the first one's mappings.
        this.uuidDao = db.uuidDao();
        // delete all rows of the uuid table in a transaction
        UuidDaoImpl uuidDaoImpl = (UuidDaoImpl) uuidDao;
        f statement = uuidDaoImpl.deleteAllStatement.a();
        uuidDaoImpl.roomDatabase.b();
        g frameworkStatement = (g) statement;
        try {
            frameworkStatement.a();
            uuidDaoImpl.roomDatabase.i();
        } catch (Throwable e) {
            uuidDaoImpl.roomDatabase.d();
            uuidDaoImpl.deleteAllStatement.a(statement);
            throw e;
        }
        uuidDaoImpl.roomDatabase.d();
        // release the shared statement
        a.a.c.b.j deleteAllStatement = uuidDaoImpl.deleteAllStatement;
        if (frameworkStatement == deleteAllStatement.c) {
            deleteAllStatement.a.set(false);
        }
    }

    /**
     * 既存のuuidを新しい値に変換する
     */
    public String mapUuid(@NotNull String uuid) {
        // A known old uuid returns its stored new uuid. An unknown one gets a random UUID that is
        // saved, so later calls with it return the same value.
        UuidEntity uuidDataItem = uuidDao.findByOldUuid(uuid);
        if (uuidDataItem != null) {
            return uuidDataItem.newUuid;
        } else {
            String newUuid = UUID.randomUUID().toString();
            // The uuid is looked up again before writing. If a row exists by now it is updated
            // instead of inserted, so one old uuid never gets a second row.
            uuidDataItem = uuidDao.findByOldUuid(uuid);
            UuidDaoImpl uuidDaoImpl = (UuidDaoImpl) uuidDao;
            if (uuidDataItem == null) {
                uuidDataItem = new UuidEntity(uuid, newUuid);
                UuidEntity[] items = {uuidDataItem};
                // insert the new mapping in a transaction
                uuidDaoImpl.roomDatabase.b();
                try {
                    c_2 insertionAdapter = uuidDaoImpl.insertionAdapter;
                    f statement = insertionAdapter.a();
                    try {
                        for (UuidEntity item : items) {
                            insertionAdapter.a(statement, item);
                            ((g) statement).b.executeInsert();
                        }
                    } finally {
                        insertionAdapter.a(statement);
                    }
                    uuidDaoImpl.roomDatabase.i();
                } finally {
                    uuidDaoImpl.roomDatabase.d();
                }
            } else {
                // Overwriting keeps the stored value equal to the one returned below.
                uuidDataItem.newUuid = newUuid;
                UuidEntity[] items = {uuidDataItem};
                // update the existing mapping in a transaction
                uuidDaoImpl.roomDatabase.b();
                try {
                    a.a.c.b.b_2 updateAdapter = uuidDaoImpl.updateAdapter;
                    f statement = updateAdapter.a();
                    try {
                        for (UuidEntity item : items) {
                            updateAdapter.a(statement, item);
                            ((g) statement).a();
                        }
                    } finally {
                        updateAdapter.a(statement);
                    }
                    uuidDaoImpl.roomDatabase.i();
                } finally {
                    uuidDaoImpl.roomDatabase.d();
                }
            }
            return newUuid;
        }
    }

}
