package app.export;

import android.content.Context;
import android.net.Uri;

public abstract class CommandWriter implements CommandWriterSource {


    /**
     * The uri is opened inside the try, so a failure to open it is ignored just like a failure
     * during write.
     */
    public final void writeCommands() {
        try {
            GzipOutputter outputter = new GzipOutputter(context, uri);
            write(outputter);
        } catch (Exception e) {
            // Export failures are ignored.
        }
    }

    public final Context context;
    public final Uri uri;

    public CommandWriter(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public abstract void write(GzipOutputter outputter);
}
