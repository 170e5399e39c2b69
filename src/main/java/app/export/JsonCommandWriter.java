/*
 * Writes one edit record as a single line of JSON holding uuid, name, cdate and the parsed
 * contents object. Every output line is a complete JSON object. JSON parse errors are rethrown
 * unchecked.
 */
package app.export;

import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.item.CommandEntity;
import app.stroke.edit.EditRecord;
import kotlin.jvm.internal.Intrinsics;

public final class JsonCommandWriter implements CommandOutputTarget {
    public final GzipOutputter outputter;

    public void writeCommand(EditRecord cmd) {
        try {
            if (cmd == null) {
                Intrinsics.checkNotNullParameter(cmd, "cmd");
                throw null;
            } else {
                JSONObject jsonObj = new JSONObject();
                // The record must be a CommandEntity, or the casts here throw ClassCastException.
                jsonObj.put("uuid", ((CommandEntity)cmd).getUuid());
                jsonObj.put("name", ((CommandEntity)cmd).getName());
                jsonObj.put("cdate", ((CommandEntity)cmd).getCreatedDate());
                String jsonStr = ((CommandEntity)cmd).getContents();
                // The stored contents must be the text of a JSON object; it is nested as an
                // object, not as a string, and any other text throws JSONException.
                jsonObj.putOpt("contents", new JSONObject(jsonStr));
                GzipOutputter target = this.outputter;
                String jsonLine = jsonObj.toString();
                // Kotlin runtime check that toString did not return null.
                Intrinsics.checkExpressionValueIsNotNull(jsonLine, "jsonObj.toString()");
                PrintWriter writer = target.writer;
                // If the outputter has no writer, the line is skipped without an error.
                if (writer != null) {
                    writer.println(jsonLine);
                }
            }
        } catch (JSONException e) {
            // The JSONException is rethrown unchecked, so writeCommands catches it and reports
            // failure.
            throw rethrow(e);
        }
    }

    public JsonCommandWriter(GzipOutputter outputter) {
        this.outputter = outputter;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
