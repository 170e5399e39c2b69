/*
 * Runs an export on a background thread with AsyncTask. doInBackground turns the boolean from
 * writeCommands into a status code. onPostExecute uses that code to decide whether to show an
 * error toast, and then calls the finish listener.
 */
package app.export;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.galvivel.app.mivinix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CommandWriterTask extends AsyncTask {

    public final CommandWriterSource commandWriter;
    public final Function0<Unit> finishListener;

    public CommandWriterTask(CommandWriterSource commandWriter, Function0<Unit> finishListener) {
        super();
        // Null arguments make the Kotlin check throw a NullPointerException.
        if (commandWriter == null) {
            Intrinsics.checkNotNullParameter(commandWriter, "commandWriter");
            throw null;
        } else if (finishListener == null) {
            Intrinsics.checkNotNullParameter(finishListener, "finishListener");
            throw null;
        } else {
            this.commandWriter = commandWriter;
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
            // Success becomes 0 and failure becomes 1; the writer must be a CommandWriter or the
            // cast throws.
            return ((CommandWriter) this.commandWriter).writeCommands() ? 0 : 1;
        }
    }

    @Override
    public void onPostExecute(Object value) {
        // The Integer is unboxed when compared with 0.
        Integer result = (Integer) value;
        // This runs on the main thread, after doInBackground has returned. A failed export is
        // shown before the listener runs.
        if (result != 0) {
            // The toast takes its context from the writer itself, so this task needs no context of
            // its own.
            Context context = ((CommandWriter) this.commandWriter).context;
            Toast.makeText(context, context.getString(R.string.toast_msg_export_failed), Toast.LENGTH_LONG).show();
        }
        this.finishListener.invoke();
    }
}
