/*
 * Replaces the stored strokes of one page with a given collection, off the main thread.
 * doInBackground first deletes every stroke row of the page in one transaction. It then inserts
 * each PageEntry as a Stroke row, each in its own transaction, and skips the rest once cancelled
 * is set. The Boolean result is true only if the task was not stopped by the end, and
 * onPostExecute forwards it to finishListener. The delete commits before any insert, so a stopped
 * run leaves the page with only the strokes written so far.
 */
package app.finder;

import android.os.AsyncTask;

import app.mivinix.db.PageManager;
import app.mivinix.db.PageRepository;
import app.db.item.Stroke;
import app.db.item.StrokeDaoImpl;
import app.db.item.StrokeDao;
import app.pagecache.entry.PageEntry;
import app.theme.ThemeColors;
import android.arch.persistence.db.SupportSQLiteStatement;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

public final class SaveStrokesTask extends AsyncTask<Void, Object, Boolean> implements ThumbnailListener {
    /**
     * Written into every Stroke row this task inserts.
     */
    public static final int strokeVersion = ThemeColors.STROKE_VERSION;
    /**
     * Set to true from StrokeSession.setFinished; checked before each insert and once more for the
     * result.
     */
    public boolean cancelled;
    public final String pageUuid;
    public final PageManager pageManager;
    /**
     * Held by reference and iterated later on the background thread; each element must be a
     * PageEntry.
     */
    public final Collection strokes;
    public final Function1 finishListener;

    @Override
    public Boolean doInBackground(Void[] params) {

        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }

        StrokeDao strokeDao = ((PageRepository) this.pageManager).getStrokeDao();
        String pageUuid = this.pageUuid;
        // The cast to StrokeDaoImpl gives direct access to deleteByPageQuery, db and
        // insertionAdapter; any other StrokeDao fails with a ClassCastException.
        StrokeDaoImpl dao = (StrokeDaoImpl) strokeDao;

        // remove the page's stored strokes before writing the current ones
        SupportSQLiteStatement statement = dao.deleteByPageQuery.acquire();

        // The delete gets its own transaction, which is committed before the inserts begin.
        dao.db.beginTransaction();

        try {
            if (pageUuid == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, pageUuid);
            }
            // Removes every stroke row bound to this page uuid, including those the collection
            // will write back.
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
        } finally {
            dao.db.endTransaction();
            // The statement is released after the transaction ends, so the shared query can hand
            // it out again.
            dao.deleteByPageQuery.release(statement);
        }

        Iterator iterator = this.strokes.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            // A stop request skips the remaining items, though the loop still walks to the end of
            // the collection.
            if (!this.isStopRequested()) {

                PageEntry entry = (PageEntry) item;

                float[] points = entry.points;
                Intrinsics.checkExpressionValueIsNotNull(points, "it.pts");
                // Joins with "," and no prefix, postfix or limit, so [1.0, 2.5] becomes "1.0,2.5",
                // the form LoadStrokesTask splits back.
                String pts = ArraysKt.joinToString(points, ",", "", "", -1, "...", null);

                String strokeUuid = entry.uuid;
                Intrinsics.checkExpressionValueIsNotNull(strokeUuid, "it.uuid");
                Stroke stroke = new Stroke(strokeUuid, this.pageUuid, pts, strokeVersion, 0);

                // Each insert commits alone; if an insert throws, endTransaction still runs and
                // the exception leaves doInBackground.
                dao.db.beginTransaction();

                try {
                    dao.insertionAdapter.insert(stroke);
                    dao.db.setTransactionSuccessful();
                } finally {
                    dao.db.endTransaction();
                }
            }
        }

        // False whenever cancelled was set at any point, even after the last insert.
        return !this.isStopRequested();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Unboxes the result, so a null Boolean would throw here.
        boolean success = result;
        this.finishListener.invoke(success);
    }

    public boolean isStopRequested() {
        return this.cancelled;
    }

    /**
     * Every argument is required and checked for null before the fields are set.
     */
    public SaveStrokesTask(
            String pageUuid,
            PageManager pageManager,
            Collection strokes,
            Function1 finishListener) {

        super();
        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }
        if (pageManager == null) {
            Intrinsics.checkNotNullParameter(pageManager, "pageManager");
            throw null;
        }
        if (strokes == null) {
            Intrinsics.checkNotNullParameter(strokes, "strokeList");
            throw null;
        }
        if (finishListener == null) {
            Intrinsics.checkNotNullParameter(finishListener, "finishListener");
            throw null;
        }

        this.pageUuid = pageUuid;
        this.pageManager = pageManager;
        this.strokes = strokes;
        this.finishListener = finishListener;
    }
}
