/*
 * Starts loading a page's strokes. Each loadPage call builds a fresh StrokeStore and a
 * PageCommandTask. The task gets the database, this loader's scaler, ActionExecutor to run task
 * lists, the canceller, and a PagesLoadedAction. The same store goes to both the task and the
 * completion action, so the listener receives entries built from whatever the task put into that
 * store.
 */
package app.pagecache;

import app.canvas.PageCommandTask;
import app.stroke.edit.LoadCanceller;
import app.data.PageDatabase;
import app.geometry2.ScreenFactor;
import app.stroke.filter.StrokeStore;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoader {
    public final PageDatabase database;
    public final int densityDpi;
    /**
     * One instance is shared by every PageCommandTask this loader creates.
     */
    public final ScreenFactor scaler;

    public PageLoader(PageDatabase database, int densityDpi) {
        if (database == null) {
            Intrinsics.checkNotNullParameter(database, "database");
            throw null;
        }
        this.database = database;
        this.densityDpi = densityDpi;
        // Built once per loader from densityDpi and a 1024 by 1024 reference.
        this.scaler = new ScreenFactor(this.densityDpi, 1024.0f, 1024.0f);
    }

    public final void loadPage(String pageUuid, LoadCanceller loadCanceller, PageListener resultListener) {
        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        } else if (loadCanceller == null) {
            Intrinsics.checkNotNullParameter(loadCanceller, "loadCanceller");
            throw null;
        } else if (resultListener == null) {
            Intrinsics.checkNotNullParameter(resultListener, "resultListener");
            throw null;
        } else {
            // A new store per call keeps strokes from separate page loads apart.
            StrokeStore strokes = new StrokeStore();

            PageCommandTask pageCommandTask = new PageCommandTask(
                    pageUuid,
                    this.database,
                    this.scaler,
                    strokes,
                    ActionExecutor.instance,
                    loadCanceller,
                    new PagesLoadedAction(strokes, resultListener)
            );

            pageCommandTask.execute(new Void[0]);
        }
    }
}
