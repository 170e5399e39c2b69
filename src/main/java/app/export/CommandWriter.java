package app.export;

import android.content.Context;
import android.net.Uri;

public abstract class CommandWriter implements CommandWriterSource {


    /**
     * The uri is opened inside the try, so a failure to open it gives false just like a failure
     * during write.
     */
    public final boolean writeCommands() {
        try {
            GzipOutputter outputter = new GzipOutputter(context, uri);
            write(outputter);
            return true;
        } catch (Exception e) {
            // Export failures are reported to the task.
            return false;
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
