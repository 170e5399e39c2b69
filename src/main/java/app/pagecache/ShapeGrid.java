package app.pagecache;

import app.geometry2.ReferenceSizes;
import app.geometry2.Extrema;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;

import java.util.Map;

public abstract class ShapeGrid implements Layer {
    public final Map<String, CacheEntry> layers;
    public final int size;
    public final int level;

    // Combined extent of all entries, padded by 5% of its larger side; 100x100 box when empty
    public final float[] computeBounds() {
        // Recomputed on every call, so it follows the map's current contents; null means no point
        // seen yet.
        Float minX1 = null;
        Float minY1 = null;
        Float maxX1 = null;
        Float maxY1 = null;

        for (CacheEntry layer : this.layers.values()) {
            // Every entry must be a PageEntry, or this cast fails.
            PageEntry entry = (PageEntry) layer;
            float[] points = entry.points;
            if (points.length > 0) {
                float minX = Extrema.minX(points);
                float minY = Extrema.minY(points);
                float maxX = Extrema.maxX(points);
                float maxY = Extrema.maxY(points);

                minX1 = (minX1 == null) ? minX : Math.min(minX1, minX);
                minY1 = (minY1 == null) ? minY : Math.min(minY1, minY);
                maxX1 = (maxX1 == null) ? maxX : Math.max(maxX1, maxX);
                maxY1 = (maxY1 == null) ? maxY : Math.max(maxY1, maxY);
            }
        }

        if (minX1 != null && minY1 != null && maxX1 != null && maxY1 != null) {
            float width = maxX1 - minX1;
            float height = maxY1 - minY1;
            float padding = Math.max(width * 0.05f, height * 0.05f);
            // Example: extent 0..40 by 0..10 pads by 2, giving -2,-2,42,12.
            return new float[] { minX1 - padding, minY1 - padding, maxX1 + padding, maxY1 + padding };
        }
        return new float[] { 0f, 0f, 100f, 100f };
    }

    public ShapeGrid(Map<String, CacheEntry> layers, int level) {
        this.layers = layers;
        // The reference width is truncated to an int.
        this.size = (int) ReferenceSizes.referenceWidth;
        this.level = level;
    }
}
