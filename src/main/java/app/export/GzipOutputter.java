/*
 * Opens a content URI for writing and wraps it as gzip-compressed UTF-8 text behind a PrintWriter.
 * The writer must be closed to finish the gzip data.
 */
package app.export;

import android.content.Context;
import android.net.Uri;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.zip.GZIPOutputStream;

public class GzipOutputter {

    public PrintWriter writer;

    public GzipOutputter(Context context, Uri uri) {
        try {
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            // The GZIPOutputStream constructor writes the gzip header straight away, so even an
            // empty export leaves a valid header in the file.
            GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
            Writer streamWriter = new OutputStreamWriter(gzipStream, "UTF-8");
            writer = new PrintWriter(streamWriter);
        } catch (Exception e) {
            // Any failure, including an open error, is rethrown unchanged, so a constructed
            // outputter always has its writer set.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception escapes as it is; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
