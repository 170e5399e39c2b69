package app.db.item;

import android.database.Cursor;

/**
 * The stroke table's query, implemented by StrokeDaoImpl.
 */
public interface StrokeMarker {
    Cursor getStrokesByPage(String pageUuid);
}
