/*
 * Base layer over a uuid-keyed entry map that works out bounds on demand. computeBounds walks
 * every entry, merges the extremes Extrema finds in each non-empty point array, and returns a
 * fresh padded box on every call, so later changes to the map are picked up.
 */
package app.pagecache;

import app.geometry2.ReferenceSizes;
import app.geometry2.Extrema;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;

import java.util.Map;

public abstract class ShapeGrid implements Layer {
    /**
     * computeBounds casts each value to PageEntry, so any other CacheEntry type throws there.
     */
    public final Map<String, CacheEntry> entries;
    public final int dpi;
    public final int color;

    // Combined extent of all entries, padded by 5% of its larger side; 100x100 box when empty
    public final float[] computeBounds() {
        // Null means no non-empty entry has been seen yet; all four are set together.
        Float extentMinX = null;
        Float extentMinY = null;
        Float extentMaxX = null;
        Float extentMaxY = null;

        for (CacheEntry cacheEntry : this.entries.values()) {
            PageEntry entry = (PageEntry) cacheEntry;
            float[] points = entry.points;
            if (points.length > 0) {
                float minX = Extrema.minX(points);
                float minY = Extrema.minY(points);
                float maxX = Extrema.maxX(points);
                float maxY = Extrema.maxY(points);

                extentMinX = (extentMinX == null) ? minX : Math.min(extentMinX, minX);
                extentMinY = (extentMinY == null) ? minY : Math.min(extentMinY, minY);
                extentMaxX = (extentMaxX == null) ? maxX : Math.max(extentMaxX, maxX);
                extentMaxY = (extentMaxY == null) ? maxY : Math.max(extentMaxY, maxY);
            }
        }

        if (extentMinX != null && extentMinY != null && extentMaxX != null && extentMaxY != null) {
            float width = extentMaxX - extentMinX;
            float height = extentMaxY - extentMinY;
            float padding = Math.max(width * 0.05f, height * 0.05f);
            // Order is minX, minY, maxX, maxY; for example, x 0..200 and y 0..100 give padding
            // max(10, 5) = 10 and [-10, -10, 210, 110].
            return new float[] { extentMinX - padding, extentMinY - padding, extentMaxX + padding, extentMaxY + padding };
        }
        return new float[] { 0f, 0f, 100f, 100f };
    }

    public ShapeGrid(Map<String, CacheEntry> entries, int color) {
        this.entries = entries;
        // Set by truncating ReferenceSizes.referenceWidth to an int; the constructor takes no
        // density argument.
        this.dpi = (int) ReferenceSizes.referenceWidth;
        this.color = color;
    }
}
