/*
 * Creates, inserts and streams command records for pages through a CommandDao. createRecord only
 * builds a CommandEntity with a fresh random uuid. addRecord inserts such a record in its own
 * transaction. subscribe walks a page's command rows in cursor order and hands each to a callback
 * until the rows run out or the cancelled flag is set. The flag is public and belongs to the
 * store: subscribe clears it at the start and registers a CancelAction that sets it.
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
import app.stroke.edit.StrokeStore;
import com.galvivel.app.mivinix.item.AppDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class CommandStore implements StrokeStore {
    /**
     * Shared by every subscribe call on this store; CancelAction is what sets it to true.
     */
    public boolean cancelled;
    /**
     * Must be a CommandDaoImpl for addRecord to work.
     */
    public final CommandDao commandDao;

    /**
     * A null database throws before the DAO is taken.
     */
    public CommandStore(AppDatabase appDatabase) {
        if (appDatabase != null) {
            this.commandDao = appDatabase.commandDao();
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

        // A random uuid, so two calls with equal arguments still give records with different ids.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");

        // cmdName.name() stores the constant's declared name, which subscribe later reads back as
        // a plain string.
        return new CommandEntity(uuid, pageUuid, cdate, cmdName.name(), contents);
    }

    @Override
    public void addRecord(EditRecord cmd) {
        if (cmd == null) {
            Intrinsics.checkNotNullParameter(cmd, "cmd");
            throw null;
        } else {
            // Both casts fail with a ClassCastException for other EditRecord or CommandDao types.
            CommandEntity entity = (CommandEntity) cmd;
            CommandDaoImpl dao = (CommandDaoImpl) this.commandDao;
            dao.db.beginTransaction();
            try {
                // Runs inside the transaction, so a failed insert is rolled back when
                // endTransaction runs without success being set.
                dao.insertionAdapter.insert(entity);
                dao.db.setTransactionSuccessful();
            } finally {
                // Sits in finally so it runs even when the insert throws; setTransactionSuccessful() is reached only
                // after the insert returns.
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

        Cursor cur = this.commandDao.getCommandsByPage(pageUuid);

        // The flag is cleared before the CancelAction is registered, so an earlier cancel does not
        // end this load at once.
        this.cancelled = false;

        // cancelling the load stops the loop below
        ((ObserverList) loadCanceller).listeners.add(new CancelAction(this));

        // Each column position is looked up once and reused for every row.
        int uuidIndex = cur.getColumnIndex("uuid");
        int pageUuidIndex = cur.getColumnIndex("pageUuid");
        int cdateIndex = cur.getColumnIndex("cdate");
        int cmdNameIndex = cur.getColumnIndex("name");
        int contentsIndex = cur.getColumnIndex("contents");

        // With no rows, callback is never called and the cursor is closed at once.
        if (cur.moveToFirst()) {

            do {
                // The check comes before reading a row, so a cancel raised by callback ends the
                // loop at the next row.
                if (this.cancelled) {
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

                // Rebuilt from the stored columns; the name is left as the string written by
                // createRecord.
                EditRecord rec = new CommandEntity(
                        uuid,
                        pageUUID,
                        cDate,
                        cmdName,
                        contents);

                // Called synchronously, so the loop waits for each callback before moving on.
                callback.invoke(rec);
            } while (cur.moveToNext());
        }

        // Closed after the loop ends, whether by running out of rows or by cancel.
        cur.close();
    }
}
