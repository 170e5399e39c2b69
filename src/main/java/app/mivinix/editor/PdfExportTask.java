/*
 * Once the page cache delivers its loaded entries, draws all their points as one path into a
 * single-page PDF sized to the layer's bounds and writes it to a file. It then opens that file in
 * a viewer through a FileProvider content URI and refreshes the page list.
 */
package app.mivinix.editor;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import app.draw.PathUtils;
import app.geometry2.PaintFactory;
import app.pagecache.FileLayer;
import app.pagecache.PageListener;
import app.pagecache.entry.CacheEntry;
import app.pagecache.entry.PageEntry;
import app.theme.ThemeColors;

import com.galvivel.app.mivinix.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;

public final class PdfExportTask implements PageListener {
    public final MainActivity activity;
    public final File file;

    @Override
    public void onPagesLoaded(HashMap<String, CacheEntry> strokeMap) {
        if (strokeMap == null) {
            Intrinsics.checkNotNullParameter(strokeMap, "strokeMap");
            throw null;
        }
        FileLayer fileLayer = new FileLayer(strokeMap, ThemeColors.primaryBlueAlias, this.file);
        float[] bounds = fileLayer.computeBounds();
        // Bounds are read as left, top, right, bottom. For example, 10, 20, 310, 420 give a width
        // of 300 and a height of 400.
        float width = bounds[2] - bounds[0];
        float height = bounds[3] - bounds[1];
        // The int casts drop fractions, so a width of 300.7 becomes a 300-point page; the last
        // argument makes this page number 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder((int) width, (int) height, 1).create();
        PdfDocument document = new PdfDocument();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        // One path collects every entry, so all strokes are drawn with the single paint built from
        // the layer's color and dpi.
        Path path = new Path();
        Paint paint = PaintFactory.createPaint(fileLayer.color, fileLayer.dpi);
        float[] origin = fileLayer.computeBounds();
        // moves the top-left corner of the bounds to the page origin
        float[] values = new float[]{1.0F, 0.0F, -origin[0], 0.0F, 1.0F, -origin[1], 0.0F, 0.0F, 1.0F};
        Matrix matrix = new Matrix();
        // With the example bounds the matrix translates by -10 and -20, so the point (10, 20)
        // lands on the page's top-left corner and (310, 420) on its bottom-right.
        matrix.setValues(values);
        canvas.setMatrix(matrix);
        Iterator entryIterator = fileLayer.entries.values().iterator();

        while (entryIterator.hasNext()) {
            PageEntry entry = (PageEntry) entryIterator.next();
            entry.isReady();
            // Each entry's points are appended to the shared path in the order the entries map
            // iterates.
            PathUtils.addPoints(path, entry.points, false);
        }
        canvas.drawPath(path, paint);
        document.finishPage(page);
        BufferedOutputStream outputStream = null;

        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(fileLayer.file));
            document.writeTo(outputStream);
            document.close();
        } catch (Exception e) {
            // a failed write still opens the viewer
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }

        // The authority string must match a FileProvider declared for the app, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this.activity.getApplicationContext(), "com.galvivel.app.mivinix.fileProvider", this.file);
        Intent intent = new Intent("android.intent.action.VIEW");
        // The MIME type is looked up from the content resolver for the provider URI, which
        // FileProvider derives from the file extension.
        intent.setDataAndType(uri, this.activity.getContentResolver().getType(uri));
        // Read plus write URI permission, granted to the viewer for the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // If no app can handle the view intent, startActivity throws ActivityNotFoundException and
        // refreshPages is not reached.
        this.activity.startActivity(intent);
        this.activity.refreshPages();
    }

    public PdfExportTask(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }
}
