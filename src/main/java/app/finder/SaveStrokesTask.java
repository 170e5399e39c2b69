package app.finder;

import android.os.AsyncTask;

import app.mivinix.db.PageManager;
import app.mivinix.db.PageRepository;
import app.db.item.Stroke;
import app.db.item.StrokeDaoImpl;
import app.db.item.StrokeMarker;
import app.pagecache.entry.PageEntry;
import app.theme.ThemeColors;

import java.util.Collection;
import java.util.Iterator;

/**
 * Replaces a page's stored strokes with the given ones; the result is true only if no stop was
 * requested by the end.
 */
public final class SaveStrokesTask extends AsyncTask<Void, Object, Boolean> implements ThumbnailListener {
    public static final int strokeVersion = ThemeColors.STROKE_VERSION;
    public boolean cancelled;
    public final String pageUuid;
    public final PageManager pageManager;
    public final Collection strokes;
    public final d.e.a.b_2 finishListener;

    @Override
    public Boolean doInBackground(Void[] params) {

        if (params == null) {
            d.e.b.h.a("params");
            throw null;
        }

        StrokeMarker strokeDao = ((PageRepository) this.pageManager).getStrokeDao();
        String pageUuid = this.pageUuid;
        StrokeDaoImpl dao = (StrokeDaoImpl) strokeDao;

        // remove the page's stored strokes before writing the current ones
        a.a.c.a.f statement = dao.deleteByPageQuery.a();

        // The delete commits on its own before any insert, so a stop partway leaves only the
        // strokes written so far.
        dao.db.b();

        try {
            if (pageUuid == null) {
                statement.a(1);
            } else {
                statement.a(1, pageUuid);
            }
            ((a.a.c.a.a.g) statement).a();
            dao.db.i();
        } finally {
            dao.db.d();
            // The statement goes back to deleteByPageQuery in finally, whether or not the delete
            // succeeded.
            dao.deleteByPageQuery.a(statement);
        }

        Iterator iterator = this.strokes.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            // After a stop the loop still walks the remaining items but inserts nothing.
            if (!this.isStopRequested()) {

                PageEntry entry = (PageEntry) item;

                float[] points = entry.points;
                d.e.b.h.a(points, "it.pts");
                // The "," separator must match the one LoadStrokesTask splits on.
                String pts = a.a.c.b.f.a(points, ",", null, null, 0, null, null, 62);

                String strokeUuid = entry.uuid;
                d.e.b.h.a(strokeUuid, "it.uuid");
                // Every stroke is written with strokeVersion.
                Stroke stroke = new Stroke(strokeUuid, this.pageUuid, pts, strokeVersion, 0);

                // Each stroke is inserted in its own transaction.
                dao.db.b();

                try {
                    dao.insertionAdapter.a(stroke);
                    dao.db.i();
                } finally {
                    dao.db.d();
                }
            }
        }

        // False when a stop was requested at any point, even after the last insert.
        return !this.isStopRequested();
    }

    @Override
    public void onPostExecute(Boolean result) {
        boolean success = result;
        this.finishListener.a(success);
    }

    public boolean isStopRequested() {
        return this.cancelled;
    }

    public SaveStrokesTask(
            String pageUuid,
            PageManager pageManager,
            Collection strokes,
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
        if (strokes == null) {
            d.e.b.h.a("strokeList");
            throw null;
        }
        if (finishListener == null) {
            d.e.b.h.a("finishListener");
            throw null;
        }

        this.pageUuid = pageUuid;
        this.pageManager = pageManager;
        this.strokes = strokes;
        this.finishListener = finishListener;
    }
}
