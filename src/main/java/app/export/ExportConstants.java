/*
 * Holds a date pattern and a custom MIME type string, each exposed through a static getter that
 * returns the same constant.
 */
package app.export;

public final class ExportConstants {

    public static final String dateFormat = "yyyy-MM-dd";
    public static final String mimeType = "application/vnd.example.smallsketch";

    public static final String getDateFormat() {
        return dateFormat;
    }

    public static final String getMimeType() {
        return mimeType;
    }
}
