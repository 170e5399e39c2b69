/*
 * Runs a log import on a background thread with AsyncTask. doInBackground casts the reader to
 * LogImporter and calls importLog. After that returns, onPostExecute calls the finish listener on
 * the main thread.
 */
package app.export;

import android.os.AsyncTask;

import app.sync.LogImporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CommandReaderTask extends AsyncTask {

    public final CommandReader commandReader;
    public final Function0<Unit> finishListener;

    public CommandReaderTask(CommandReader commandReader, Function0<Unit> finishListener) {
        super();
        // Null arguments make the Kotlin check throw a NullPointerException before any field is
        // set.
        if(commandReader == null) {
            Intrinsics.checkNotNullParameter(commandReader, "commandReader");
            throw null;
        } else if(finishListener == null) {
            Intrinsics.checkNotNullParameter(finishListener, "finishListener");
            throw null;
        } else {
            this.commandReader = commandReader;
            this.finishListener = finishListener;
        }
    }

    @Override
    public Object doInBackground(Object[] params) {
        Void[] voidParams = (Void[]) params;
        if (voidParams == null) {
            Intrinsics.checkNotNullParameter(voidParams, "params");
            throw null;
        } else {
            // The reader must be a LogImporter or a ClassCastException is thrown on the background
            // thread.
            LogImporter importer = (LogImporter)this.commandReader;
            importer.importLog();
            // The result is always 0, and onPostExecute ignores it; if importLog throws, no result
            // is posted and the listener is not called.
            return 0;
        }
    }

    @Override
    public void onPostExecute(Object value) {
        this.finishListener.invoke();
    }
}
