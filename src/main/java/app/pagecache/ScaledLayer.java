package app.pagecache;

import app.pagecache.entry.CacheEntry;

import java.io.File;
import java.util.Map;

/**
 * Bounds are fixed in the ShapeLayer constructor; scaleX and scaleY are stored but never applied
 * to them.
 */
public class ScaledLayer extends ShapeLayer {
    public final File file; // The file associated with this layer.
    public final float scaleX;
    public final float scaleY;

    public ScaledLayer(Map<String, CacheEntry> layers, int level, File file, float scaleX, float scaleY) {
        super(layers, level); // Call the superclass constructor
        this.file = file;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
