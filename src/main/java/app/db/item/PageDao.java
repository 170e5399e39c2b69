/*
 * Declares the Page table operations: one write through save, and reads that return entities, a
 * count or a raw Cursor, several of them filtered by an int status.
 */
package app.db.item;

import android.database.Cursor;

import java.util.List;

/**
 * The page table's queries and update, implemented by PageDaoImpl.
 */
public interface PageDao {
    void save(PageEntity page);

    PageEntity getActivePage();

    PageEntity getPageByUuid(String uuid);

    List<PageEntity> getPagesByStatus(int status);

    int countPagesByStatus(int status);

    List<PageEntity> getActivePages();

    Cursor getPagesByStatusCursor(int status);

    PageEntity getLatestDefaultPage();
}
