/*
 * Reads all stored strokes of one page off the main thread and hands them to a listener as a map
 * from stroke uuid to PageEntry. doInBackground gets a cursor from the page's StrokeDao and parses
 * each row's point string into a float array. It stops early once cancelled is set. onPostExecute
 * then invokes finishListener with the map, or with an empty map if the task was stopped.
 * pageManager must be a PageRepository, because the stroke DAO is reached through that cast.
 */
package app.finder;

import android.database.Cursor;
import android.os.AsyncTask;

import app.mivinix.db.PageManager;
import app.mivinix.db.PageRepository;
import app.db.item.StrokeDao;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class LoadStrokesTask extends AsyncTask<Void, Object, HashMap<String, CacheEntry>> implements ThumbnailListener {
    /**
     * Read after each stored row and again in onPostExecute; once true, the loop ends and the
     * listener gets an empty map.
     */
    public boolean cancelled;
    public final String pageUuid;
    public final PageManager pageManager;
    /**
     * Invoked once, from onPostExecute, with the map of loaded strokes.
     */
    public final Function1 finishListener;

    @Override
    public HashMap<String, CacheEntry> doInBackground(Void[] params) {
        // A null params array is rejected with an exception before any database work.
        if (params == null) {
            Intrinsics.checkNotNullParameter(params, "params");
            throw null;
        }

        HashMap result = new HashMap<String, CacheEntry>();

        // The cast means pageManager must be a PageRepository; another PageManager fails here with
        // a ClassCastException.
        StrokeDao strokeDao = ((PageRepository) this.pageManager).getStrokeDao();

        Cursor cur = strokeDao.getStrokesByPage(this.pageUuid);

        try {
            if (cur.moveToFirst()) {
                // The stop check runs only after a row is stored, so the first row is always read,
                // even on a task that is already stopped.
                do {
                    // Column positions are looked up again for every row; getColumnIndex gives -1
                    // for a missing column.
                    int uuidIndex = cur.getColumnIndex("uuid");
                    int ptsIndex = cur.getColumnIndex("pts");

                    String uuid = cur.getString(uuidIndex);
                    String ptsAsString = cur.getString(ptsIndex);

                    // points are stored as comma-separated floats
                    Intrinsics.checkExpressionValueIsNotNull(ptsAsString, "ptsAsString");
                    // For example "1.0,2.5,3.0" gives [1.0, 2.5, 3.0]; every piece must parse as a
                    // float, or parseFloat throws. A stroke with no points is stored as "" and
                    // gives [].
                    Iterable parts = ptsAsString.isEmpty() ? CollectionsKt.emptyList() : StringsKt.split(ptsAsString, new String[]{","}, false, 0);

                    // Sized to the number of pieces when parts is a collection, as split's list
                    // is; 10 is only the fallback capacity.
                    Collection values = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));

                    Iterator partIterator = parts.iterator();

                    while (partIterator.hasNext()) {
                        Object part = partIterator.next();
                        values.add(Float.parseFloat((String) part));
                    }

                    // Unboxes the Float list into the primitive array that PageEntry takes.
                    float[] points = CollectionsKt.toFloatArray(values);
                    Intrinsics.checkExpressionValueIsNotNull(uuid, "uuid");

                    PageEntry stroke = new PageEntry(uuid, points);
                    // Keyed by stroke uuid, so a uuid that appears in two rows keeps the points of
                    // the later row.
                    result.put(uuid, stroke);

                } while (!this.isStopRequested() && cur.moveToNext());
            }
        } finally {
            // Closed in finally, so the cursor is released even when a piece fails to parse as a
            // float.
            cur.close();
        }
        return result;
    }

    @Override
    public void onPostExecute(HashMap<String, CacheEntry> result) {
        HashMap strokeMap = result;

        if (result == null) {
            Intrinsics.checkNotNullParameter(result, "result");
            throw null;
        } else {
            // A task stopped during or after the load reports an empty map instead of the partial
            // one.
            if (this.isStopRequested()) {
                strokeMap = new HashMap();
            }

            this.finishListener.invoke(strokeMap);
        }
    }

    public boolean isStopRequested() {
        return this.cancelled;
    }

    /**
     * Each argument is required; a null one throws before any field is set.
     */
    public LoadStrokesTask(
            String pageUuid,
            PageManager pageManager,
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
        if (finishListener == null) {
            Intrinsics.checkNotNullParameter(finishListener, "finishListener");
            throw null;
        }

        this.pageUuid = pageUuid;
        this.pageManager = pageManager;
        this.finishListener = finishListener;
    }
}
