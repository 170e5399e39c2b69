package app.export;

import android.os.AsyncTask;

import d.Unit;
import d.e.a.Function0;
import d.e.b.Intrinsics;

public final class CommandWriterTask extends AsyncTask {

    public final CommandWriterSource commandWriter;
    public final Function0<Unit> finishListener;

    public CommandWriterTask(CommandWriterSource commandWriter, Function0<Unit> finishListener) {
        super();
        if (commandWriter == null) {
            Intrinsics.a("commandWriter");
            throw null;
        } else if (finishListener == null) {
            Intrinsics.a("finishListener");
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
            Intrinsics.a("params");
            throw null;
        } else {
            ((CommandWriter) this.commandWriter).writeCommands();
            return 0;
        }
    }

    @Override
    public void onPostExecute(Object value) {
        Integer result = (Integer) value;
        // This runs on the main thread, after doInBackground has returned.
        this.finishListener.invoke();
    }
}
