package app.mivinix.db;

import android.database.Cursor;

import app.db.item.CommandDao;
import app.db.item.CommandDaoImpl;
import app.db.item.CommandEntity;
import app.stroke.edit.EditRecord;
import app.stroke.edit.LoadCanceller;
import app.stroke.edit.ObserverList;
import app.stroke.edit.StrokeEditType;
import com.galvivel.app.mivinix.item.AppDatabase;

import java.util.List;

/**
 * Record creation, insert and subscribe go through commandStore; countCommands and deletePages run
 * this class's own coroutines.
 */
public final class CommandRepositoryImpl implements CommandRepository {
    public final CommandDao commandDao;
    public final CommandStore commandStore;

    /**
     * commandDao and commandStore both come from the same appDatabase.
     */
    public CommandRepositoryImpl(AppDatabase appDatabase) {
        if (appDatabase != null) {
            this.commandDao = appDatabase.commandDao();
            this.commandStore = new CommandStore(appDatabase);
        } else {
            d.e.b.h.a("appDatabase");
            throw null;
        }
    }

    @Override
    public EditRecord createRecord(String pageUuid, long cdate, StrokeEditType cmdName, String contents) {
        if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        }
        if (cmdName == null) {
            d.e.b.h.a("cmdName");
            throw null;
        }
        if (contents == null) {
            d.e.b.h.a("contents");
            throw null;
        }
        // Delegates, so both classes build records the same way, each with a random uuid.
        return this.commandStore.createRecord(pageUuid, cdate, cmdName, contents);
    }

    public long countCommands(String pageUuid) {

        if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        }

        // Starts at 0L, which is returned if the task leaves it unset; StrokeSession compares the
        // result with a page's cacheDate.
        d.e.b.o ref = new d.e.b.o();
        ref.a = 0L;

        a.a.c.b.f.a(
                null,
                new LatestCmdDateTask(this, pageUuid, ref, null),
                1,
                null);

        return ref.a;
    }

    @Override
    public void addRecord(EditRecord cmd) {
        if (cmd == null) {
            d.e.b.h.a("cmd");
            throw null;
        } else {
            // Inserts through the store's dao, not this.commandDao.
            CommandDao storeDao = this.commandStore.commandDao;
            CommandEntity entity = (CommandEntity) cmd;
            CommandDaoImpl dao = (CommandDaoImpl) storeDao;
            dao.db.b();
            try {
                dao.insertionAdapter.a(entity);
                dao.db.i();
            } finally {
                dao.db.d();
            }
        }
    }

    @Override
    public void subscribe(
            String pageUuid,
            LoadCanceller loadCanceller,
            d.e.a.b_2<? super EditRecord, d.k> callback) {

        if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        }

        if (loadCanceller == null) {
            d.e.b.h.a("loadCanceller");
            throw null;
        }

        if (callback == null) {
            d.e.b.h.a("callback");
            throw null;
        }

        CommandStore store = this.commandStore;

        Cursor cur = ((CommandDaoImpl) store.commandDao).getCommandsByPage(pageUuid);

        // Uses the store's cancelled flag, so the CancelAction built on the store is what stops
        // this loop.
        store.cancelled = false;
        ((ObserverList) loadCanceller).listeners.add(new CancelAction(store));

        // Column indexes are looked up once, before any row is read.
        int uuidIndex = cur.getColumnIndex("uuid");
        int pageUuidIndex = cur.getColumnIndex("pageUuid");
        int cdateIndex = cur.getColumnIndex("cdate");
        int cmdNameIndex = cur.getColumnIndex("name");
        int contentsIndex = cur.getColumnIndex("contents");

        if (cur.moveToFirst()) {

            do {
                // Checked before each row; rows already passed to the callback are not undone.
                if (store.cancelled) {
                    break;
                }

                String uuid = cur.getString(uuidIndex);
                d.e.b.h.a(uuid, "cur.getString(uuidIndex)");

                String pageUUID = cur.getString(pageUuidIndex);
                d.e.b.h.a(pageUUID, "cur.getString(pageUuidIndex)");

                long cDate = cur.getLong(cdateIndex);

                String cmdName = cur.getString(cmdNameIndex);
                d.e.b.h.a(cmdName, "cur.getString(nameIndex)");

                String contents = cur.getString(contentsIndex);
                d.e.b.h.a(contents, "cur.getString(contentsIndex)");

                EditRecord rec = new CommandEntity(
                        uuid,
                        pageUUID,
                        cDate,
                        cmdName,
                        contents);

                callback.a(rec);
            } while (cur.moveToNext());
        }

        cur.close();
    }

    /**
     * The whole list goes to one task.
     */
    public void deletePages(List<String> pageUuidList) {
        if (pageUuidList == null) {
            d.e.b.h.a("pageUuidList");
            throw null;
        }

        a.a.c.b.f.a(
                null,
                new RemoveCmdsInPagesTask(this, pageUuidList, null),
                1,
                null);
    }
}
