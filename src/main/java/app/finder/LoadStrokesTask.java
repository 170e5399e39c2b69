package app.finder;

import android.database.Cursor;
import android.os.AsyncTask;

import app.mivinix.db.PageManager;
import app.mivinix.db.PageRepository;
import app.db.item.StrokeDaoImpl;
import app.db.item.StrokeMarker;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Reads a page's stored strokes into a map keyed by stroke uuid.
 */
public final class LoadStrokesTask extends AsyncTask<Void, Object, HashMap<String, CacheEntry>> implements ThumbnailListener {
    public boolean cancelled;
    public final String pageUuid;
    public final PageManager pageManager;
    public final d.e.a.b_2 finishListener;

    @Override
    public HashMap<String, CacheEntry> doInBackground(Void[] params) {
        if (params == null) {
            d.e.b.h.a("params");
            throw null;
        }

        HashMap result = new HashMap<String, CacheEntry>();

        StrokeMarker strokeDao = ((PageRepository) this.pageManager).getStrokeDao();
        String pageUuid = this.pageUuid;

        // An empty cursor gives an empty map.
        Cursor cur = ((StrokeDaoImpl) strokeDao).getStrokesByPage(pageUuid);

        if (cur.moveToFirst()) {
            // The stop flag is checked only after a row, so the first row is read even when
            // already stopped.
            do {
                int uuidIndex = cur.getColumnIndex("uuid");
                int ptsIndex = cur.getColumnIndex("pts");

                String uuid = cur.getString(uuidIndex);
                String ptsAsString = cur.getString(ptsIndex);

                // points are stored as comma-separated floats
                d.e.b.h.a(ptsAsString, "ptsAsString");
                // For example "1.0,2.5,3.0" gives [1.0, 2.5, 3.0]; every piece must parse as a
                // float, or parseFloat throws.
                Iterable parts = d.i.g.a((CharSequence) ptsAsString, new String[]{","}, false, 0, 6);

                Collection values = new ArrayList(a.a.c.b.f.a(parts, 10));

                Iterator partIterator = parts.iterator();

                while (partIterator.hasNext()) {
                    Object part = partIterator.next();
                    values.add(Float.parseFloat((String) part));
                }

                float[] points = d.a.d_2.a(values);
                d.e.b.h.a(uuid, "uuid");

                PageEntry stroke = new PageEntry(uuid, points);
                // A repeated uuid replaces the earlier entry.
                result.put(uuid, stroke);

            } while (!this.isStopRequested() && cur.moveToNext());
        }

        cur.close();
        return result;
    }

    @Override
    public void onPostExecute(HashMap<String, CacheEntry> result) {
        HashMap strokeMap = result;

        if (result == null) {
            d.e.b.h.a("result");
            throw null;
        } else {
            // A stopped load reports an empty map rather than the partial one.
            if (this.isStopRequested()) {
                strokeMap = new HashMap();
            }

            this.finishListener.a(strokeMap);
        }
    }

    public boolean isStopRequested() {
        return this.cancelled;
    }

    public LoadStrokesTask(
            String pageUuid,
            PageManager pageManager,
            d.e.a.b_2 finishListener) {

        super();

        if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        }
        if (pageManager == null) {
            d.e.b.h.a("pageManager");
            throw null;
        }
        if (finishListener == null) {
            d.e.b.h.a("finishListener");
            throw null;
        }

        this.pageUuid = pageUuid;
        this.pageManager = pageManager;
        this.finishListener = finishListener;
    }
}
