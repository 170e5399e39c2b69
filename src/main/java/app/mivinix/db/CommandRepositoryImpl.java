/*
 * Command repository over the app database that delegates record building to an embedded
 * CommandStore. addRecord and subscribe work through that store's DAO and its cancelled flag, so a
 * CancelAction on the store stops the subscribe loop here as well. countCommands and deletePages
 * run their coroutine objects through runBlocking, so both block the calling thread until the work
 * ends.
 */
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
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class CommandRepositoryImpl implements CommandRepository {
    public final CommandDao commandDao;
    /**
     * Built from the same database; its DAO and cancelled flag are the ones addRecord and
     * subscribe use.
     */
    public final CommandStore commandStore;

    public CommandRepositoryImpl(AppDatabase appDatabase) {
        if (appDatabase != null) {
            this.commandDao = appDatabase.commandDao();
            this.commandStore = new CommandStore(appDatabase);
        } else {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            throw null;
        }
    }

    @Override
    public EditRecord createRecord(String pageUuid, long cdate, StrokeEditType cmdName, String contents) {
        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }
        if (cmdName == null) {
            Intrinsics.checkNotNullParameter(cmdName, "cmdName");
            throw null;
        }
        if (contents == null) {
            Intrinsics.checkNotNullParameter(contents, "contents");
            throw null;
        }
        // Returns a new CommandEntity with a random uuid; nothing is stored until addRecord is
        // called.
        return this.commandStore.createRecord(pageUuid, cdate, cmdName, contents);
    }

    public long countCommands(String pageUuid) {

        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }

        // Starts at 0 and returns whatever LatestCmdDateTask leaves in element; isSaveNeeded
        // compares it with a page's modifiedDate.
        Ref.LongRef ref = new Ref.LongRef();
        ref.element = 0L;

        // runBlocking holds the calling thread until the task finishes.
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new LatestCmdDateTask(this, pageUuid, ref, null));

        return ref.element;
    }

    @Override
    public void addRecord(EditRecord cmd) {
        if (cmd == null) {
            Intrinsics.checkNotNullParameter(cmd, "cmd");
            throw null;
        } else {
            // cmd must be a CommandEntity, and the store's DAO a CommandDaoImpl, or the casts
            // throw.
            CommandEntity entity = (CommandEntity) cmd;
            CommandDaoImpl dao = (CommandDaoImpl) this.commandStore.commandDao;
            // If insert throws, endTransaction runs without setTransactionSuccessful, so the row
            // is not committed.
            dao.db.beginTransaction();
            try {
                dao.insertionAdapter.insert(entity);
                dao.db.setTransactionSuccessful();
            } finally {
                dao.db.endTransaction();
            }
        }
    }

    @Override
    public void subscribe(
            String pageUuid,
            LoadCanceller loadCanceller,
            Function1<? super EditRecord, Unit> callback) {

        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }

        if (loadCanceller == null) {
            Intrinsics.checkNotNullParameter(loadCanceller, "loadCanceller");
            throw null;
        }

        if (callback == null) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            throw null;
        }

        CommandStore store = this.commandStore;

        Cursor cur = store.commandDao.getCommandsByPage(pageUuid);

        // Cleared before the CancelAction is added, so a cancel left over from an earlier load
        // does not stop this one.
        store.cancelled = false;
        ((ObserverList) loadCanceller).listeners.add(new CancelAction(store));

        // Column positions are looked up once, before the loop, and reused for every row.
        int uuidIndex = cur.getColumnIndex("uuid");
        int pageUuidIndex = cur.getColumnIndex("pageUuid");
        int cdateIndex = cur.getColumnIndex("cdate");
        int cmdNameIndex = cur.getColumnIndex("name");
        int contentsIndex = cur.getColumnIndex("contents");

        // An empty cursor skips the loop, so callback is never invoked.
        if (cur.moveToFirst()) {

            do {
                // Checked before each row, so a cancel raised inside callback stops the loop
                // before the next row is read.
                if (store.cancelled) {
                    break;
                }

                String uuid = cur.getString(uuidIndex);
                Intrinsics.checkExpressionValueIsNotNull(uuid, "cur.getString(uuidIndex)");

                String pageUUID = cur.getString(pageUuidIndex);
                Intrinsics.checkExpressionValueIsNotNull(pageUUID, "cur.getString(pageUuidIndex)");

                long cDate = cur.getLong(cdateIndex);

                String cmdName = cur.getString(cmdNameIndex);
                Intrinsics.checkExpressionValueIsNotNull(cmdName, "cur.getString(nameIndex)");

                String contents = cur.getString(contentsIndex);
                Intrinsics.checkExpressionValueIsNotNull(contents, "cur.getString(contentsIndex)");

                // The name column is passed as the stored string, not turned back into a
                // StrokeEditType.
                EditRecord rec = new CommandEntity(
                        uuid,
                        pageUUID,
                        cDate,
                        cmdName,
                        contents);

                // Runs synchronously on the calling thread, one row at a time in cursor order.
                callback.invoke(rec);
            } while (cur.moveToNext());
        }

        // Reached whether the loop ran out of rows or broke on cancel.
        cur.close();
    }

    public void deletePages(List<String> pageUuidList) {
        if (pageUuidList == null) {
            Intrinsics.checkNotNullParameter(pageUuidList, "pageUuidList");
            throw null;
        }

        // Blocks until RemoveCmdsInPagesTask finishes with the given uuid list.
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new RemoveCmdsInPagesTask(this, pageUuidList, null));
    }
}
