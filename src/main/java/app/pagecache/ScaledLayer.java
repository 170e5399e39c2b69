package app.pagecache;

import app.pagecache.entry.CacheEntry;

import java.io.File;
import java.util.Map;

/**
 * Bounds are fixed in the ShapeLayer constructor; width and height are stored but never applied
 * to them.
 */
public class ScaledLayer extends ShapeLayer {
    public final File file; // The file associated with this layer.
    public final float width;
    public final float height;

    public ScaledLayer(Map<String, CacheEntry> entries, int color, File file, float width, float height) {
        super(entries, color); // Call the superclass constructor
        this.file = file;
        this.width = width;
        this.height = height;
    }
}
