/*
 * Marker type for entries in layer maps; layers cast each one to PageEntry.
 */
package app.pagecache.entry;

public interface CacheEntry {
}
