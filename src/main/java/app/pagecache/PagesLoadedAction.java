/*
 * Final step of a page load: reads each stroke in the store, keys its page-coordinate points by
 * uuid, and calls the listener once with the map, even when it is empty.
 */
package app.pagecache;

import app.geometry.BaseShape;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;
import app.stroke.filter.StrokeSource;
import app.stroke.filter.StrokeStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Iterator;

public final class PagesLoadedAction extends Lambda<Unit> implements Function0<Unit> {
    public final PageListener listener;
    public final StrokeSource source;


    public PagesLoadedAction(StrokeSource source, PageListener listener) {
        super(0);
        this.source = source;
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        HashMap<String, CacheEntry> pages = new HashMap<>();

        // The source must be a StrokeStore and each stroke a BaseShape, or the casts throw.
        Iterator iterator = ((StrokeStore) this.source).getStrokes().iterator();
        while (iterator.hasNext()) {
            BaseShape shape = (BaseShape) iterator.next();
            String uuid = shape.uuid;
            // A repeated uuid replaces the earlier entry; the stored points are the shape's cached
            // array, not a copy.
            pages.put(uuid, new PageEntry(uuid, shape.getTransformedPoints()));
        }

        this.listener.onPagesLoaded(pages);
        return Unit.INSTANCE;
    }
}
