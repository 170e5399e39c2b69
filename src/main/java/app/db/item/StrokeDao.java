package app.db.item;

import android.database.Cursor;

/**
 * The stroke table's query, implemented by StrokeDaoImpl.
 */
public interface StrokeDao {
    Cursor getStrokesByPage(String pageUuid);
}
