/*
 * Static helpers for building strings, logging, and describing a RecyclerView or an XML parser
 * position. putJsonAndReturn adds a value to a JSONObject and returns its text, passing anything
 * thrown through rethrow so checked exceptions leave without being declared.
 */
package app.text;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.runtime.checks.NullChecks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class Strings {

    public static StringBuilder newBuilder(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /**
     * Puts value under name, then passes the resulting text and tag to NullChecks.checkNotNull
     * before returning it; a JSONException or anything thrown by that check leaves unchanged and
     * unwrapped.
     */
    public static String putJsonAndReturn(JSONObject json, String name, Object value,
                                          String tag) {
        try {
            json.put(name, value);
            String string = json.toString();

            NullChecks.checkNotNull(string, tag);

            return string;
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only tells the compiler that the method ends
            // here.
            throw Strings.<RuntimeException>rethrow(thrown);
        }
    }

    public static void logVerbose(String message, Object value, String tag) {
        Log.v(tag, message + value);
    }

    /**
     * Appends the view's string form with its adapter, layout manager and context, then returns
     * the whole builder text, including anything it held before.
     */
    public static String appendRecyclerText(RecyclerView recyclerView, StringBuilder sb) {

        sb.append(" " + recyclerView.toString() + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The parser's position description is appended before the given position text.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb,
                                              String position) {

        sb.append(parser.getPositionDescription());
        sb.append(position);
        return sb.toString();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Since T is erased, this cast checks nothing at run time, so checked throwables pass
        // through as well.
        throw (T) thrown;
    }
}
