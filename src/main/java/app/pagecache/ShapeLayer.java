package app.pagecache;

import app.geometry2.ReferenceSizes;
import app.geometry2.Extrema;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;

import java.util.Map;

public abstract class ShapeLayer implements Layer {
    public final Map<String, CacheEntry> layers;
    public final int size;
    public final int level;
    public final float[] bounds;

    public ShapeLayer(Map<String, CacheEntry> layers, int level) {
        this.layers = layers;

        // The reference width is truncated to an int.
        this.size = (int) ReferenceSizes.referenceWidth;
        this.level = level;

        Float minX1 = null;
        Float minY1 = null;
        Float maxX1 = null;
        Float maxY1 = null;

        for (CacheEntry layer : this.layers.values()) {
            // Every entry must be a PageEntry, or this cast fails.
            PageEntry entry = (PageEntry) layer;
            float[] points = entry.points;
            if (points.length > 0) { // Only process non-empty point arrays
                float minX = Extrema.minX(points);
                float minY = Extrema.minY(points);
                float maxX = Extrema.maxX(points);
                float maxY = Extrema.maxY(points);

                // Null until the first non-empty entry, so empty arrays never pull the extent
                // toward zero.
                minX1 = (minX1 == null) ? minX : Math.min(minX1, minX);
                minY1 = (minY1 == null) ? minY : Math.min(minY1, minY);
                maxX1 = (maxX1 == null) ? maxX : Math.max(maxX1, maxX);
                maxY1 = (maxY1 == null) ? maxY : Math.max(maxY1, maxY);
            }
        }

        // Pad the combined extent by 5% of its larger side; fall back to a 100x100 box
        float[] computedBounds;
        // Example: extent 0..200 by 0..100 pads by 10, giving -10,-10,210,110.
        if (minX1 != null && minY1 != null && maxX1 != null && maxY1 != null) {
            float width = maxX1 - minX1;
            float height = maxY1 - minY1;
            float padding = Math.max(width * 0.05f, height * 0.05f);
            computedBounds = new float[] { minX1 - padding, minY1 - padding, maxX1 + padding, maxY1 + padding };
        } else {
            computedBounds = new float[] { 0f, 0f, 100f, 100f };
        }
        // Computed once here; later changes to the map leave it unchanged.
        this.bounds = computedBounds;
    }
}
