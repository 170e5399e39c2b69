/*
 * Callback that receives the uuid-keyed entry map when a page load completes.
 */
package app.pagecache;

import app.pagecache.entry.CacheEntry;

import java.util.HashMap;

public interface PageListener {
    void onPagesLoaded(HashMap<String, CacheEntry> pages);
}
