package app.mivinix.db;

import app.db.item.PageDao;
import app.db.item.PageEntity;
import app.db.item.PageItem;
import app.db.item.PageStatus;

/**
 * Callers cast this to PageRepository to reach its other methods.
 */
public interface PageManager {
    PageDao getPageDao();

    PageItem findPage(String uuid);

    void savePage(PageEntity page);

    void updatePageStatus(String pageUuid, PageStatus pageStatus);

    int countPages(PageStatus pageStatus);
}
