package app.text;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.runtime.checks.NullChecks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Static helpers for building strings, putting JSON values and logging.
 */
public class Strings {

    public static StringBuilder newBuilder(String xt_string) {
        StringBuilder sb = new StringBuilder();
        sb.append(xt_string);
        return sb;
    }

    /**
     * A null argument appears in the result as the text "null".
     */
    public static String concat(String xt_string, Object xt_object) {
        String str = xt_string + xt_object;
        return str;
    }

    /**
     * Puts the value, then returns the object's JSON text. Any throwable, including the checked
     * JSONException, propagates unchanged rather than wrapped.
     */
    public static String putJsonAndReturn(JSONObject xt_object, String name, Object value,
                                          String tag) {
        try {
            xt_object.put(name, value);
            String string = xt_object.toString();

            NullChecks.checkNotNull(string, tag);

            return string;
        } catch (Throwable thrown) {
            // rethrow always throws. The throw keyword here only tells the compiler this path
            // ends.
            throw Strings.<RuntimeException>rethrow(thrown);
        }
    }

    public static void logVerbose(String str, Object obj, String key) {
        // key is the log tag.
        Log.v(key, str + obj);
    }

    public static String appendRecyclerText(RecyclerView xt_object, StringBuilder sb) {

        sb.append(" " + xt_object.toString() + ", adapter:" + xt_object.getAdapter() + ", layout:" + xt_object.getLayoutManager() + ", context:" + xt_object.getContext());
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser xt_object, StringBuilder sb,
                                              String position) {

        // The parser's position description comes first, then the given position text.
        sb.append(xt_object.getPositionDescription());
        sb.append(position);
        return sb.toString();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
