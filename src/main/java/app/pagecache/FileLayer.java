/*
 * A ShapeGrid that also keeps a File; computeBounds works out its bounds on each call.
 */
package app.pagecache;

import app.pagecache.entry.CacheEntry;

import java.io.File;
import java.util.Map;

public class FileLayer extends ShapeGrid {
    public final File file;

    public FileLayer(Map<String, CacheEntry> entries, int color, File file) {
        super(entries, color); // Call superclass constructor
        this.file = file;
    }
}
