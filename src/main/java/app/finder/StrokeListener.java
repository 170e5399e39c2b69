/*
 * Saves a freshly loaded page map. When onPagesLoaded gets a non-empty map and the session is not
 * finished, it starts a SaveStrokesTask for the session's page with the map's values. It stores
 * that task in session.saveTask, so a later setFinished(true) can flag it cancelled. The attached
 * SaveCallback then passes the page uuid and the map to callback.
 */
package app.finder;

import app.pagecache.PageListener;
import app.pagecache.entry.CacheEntry;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashMap;

public final class StrokeListener implements PageListener {
    public final StrokeSession session;
    public final Function2 callback;

    public StrokeListener(
            StrokeSession pageSession,
            Function2 callback) {

        this.session = pageSession;
        this.callback = callback;
    }

    @Override
    public void onPagesLoaded(HashMap<String, CacheEntry> strokeMap) {
        if (strokeMap != null) {
            Collection<CacheEntry> strokes = strokeMap.values();
            Intrinsics.checkExpressionValueIsNotNull(strokes, "strokeMap.values");

            if (!strokes.isEmpty() && !this.session.finished) {
                SaveStrokesTask task = new SaveStrokesTask(
                        this.session.pageUuid,
                        this.session.pageManager,
                        strokes,
                        new SaveCallback(this, strokeMap));

                this.session.saveTask = task;
                task.execute(new Void[0]);
            }
        } else {
            Intrinsics.checkNotNullParameter(strokeMap, "strokeMap");
            throw null;
        }
    }
}
