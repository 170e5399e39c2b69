/*
 * Base layer that fixes its bounds at construction. The constructor scans every entry's point
 * array, merges the extremes Extrema finds, pads the result, and stores it in bounds. The entries
 * map is kept by reference, so entries added or changed later are not reflected in bounds.
 */
package app.pagecache;

import app.geometry2.ReferenceSizes;
import app.geometry2.Extrema;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;

import java.util.Map;

public abstract class ShapeLayer implements Layer {
    public final Map<String, CacheEntry> entries;
    public final int dpi;
    public final int color;
    /**
     * Holds minX, minY, maxX, maxY, computed once in the constructor.
     */
    public final float[] bounds;

    public ShapeLayer(Map<String, CacheEntry> entries, int color) {
        this.entries = entries;

        this.dpi = (int) ReferenceSizes.referenceWidth;
        this.color = color;

        Float extentMinX = null;
        Float extentMinY = null;
        Float extentMaxX = null;
        Float extentMaxY = null;

        for (CacheEntry cacheEntry : this.entries.values()) {
            // An entry that is not a PageEntry makes the constructor throw here.
            PageEntry entry = (PageEntry) cacheEntry;
            float[] points = entry.points;
            if (points.length > 0) { // Only process non-empty point arrays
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

        // Pad the combined extent by 5% of its larger side; fall back to a 100x100 box
        float[] computedBounds;
        if (extentMinX != null && extentMinY != null && extentMaxX != null && extentMaxY != null) {
            float width = extentMaxX - extentMinX;
            float height = extentMaxY - extentMinY;
            // For example, x 50..150 and y 0..400 give width 100, height 400 and padding max(5,
            // 20) = 20, so the bounds become [30, -20, 170, 420]; an empty map, or one with only
            // empty arrays, gets the fallback box.
            float padding = Math.max(width * 0.05f, height * 0.05f);
            computedBounds = new float[] { extentMinX - padding, extentMinY - padding, extentMaxX + padding, extentMaxY + padding };
        } else {
            computedBounds = new float[] { 0f, 0f, 100f, 100f };
        }
        this.bounds = computedBounds;
    }
}
