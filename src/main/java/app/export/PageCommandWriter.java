/*
 * Exports one page's records. write wraps the gzip outputter in a JsonCommandWriter and subscribes
 * to the stroke store for the page uuid, with a CommandWriterFunction as the callback, so each
 * record delivered becomes one JSON line. It then flushes and closes the stream, which also
 * finishes the gzip data.
 */
package app.export;

import android.content.Context;
import android.net.Uri;

import java.io.PrintWriter;

import app.stroke.edit.ObserverList;
import app.stroke.edit.StrokeStore;
import kotlin.jvm.internal.Intrinsics;

public final class PageCommandWriter extends CommandWriter {

    public final StrokeStore database;
    public final String pageUuid;

    public PageCommandWriter(Context context, Uri uri, StrokeStore database, String pageUuid) {
        // Java requires the super call first, so context and uri reach the base class before they
        // are null-checked; a null value still throws here.
        super(context, uri);
        if(context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        } else if(uri == null) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            throw null;
        } else if(database == null) {
            Intrinsics.checkNotNullParameter(database, "dataabse");
            throw null;
        } else if(pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        } else {
            this.database = database;
            this.pageUuid = pageUuid;
        }
    }

    @Override
    public void write(GzipOutputter outputter) {
        // A null outputter throws a NullPointerException before anything is written.
        if (outputter == null) {
            Intrinsics.checkNotNullParameter(outputter, "outputter");
            throw null;
        }

        JsonCommandWriter writer = new JsonCommandWriter(outputter);

        ObserverList observers = new ObserverList();
        // Records passed to the callback are written immediately through the same outputter.
        database.subscribe(this.pageUuid, observers, new CommandWriterFunction(writer));

        // Closing the PrintWriter also closes the gzip stream and writes its trailer; without it,
        // the file would be truncated gzip data.
        PrintWriter out = writer.outputter.writer;
        if(out != null) {
            // PrintWriter reports I/O errors through checkError instead of throwing, and anything
            // thrown here is swallowed, so writeCommands still returns true.
            try {
                out.flush();
                out.close();
            } catch (Exception e) {

            }
        }
    }


}
