package app.mivinix.db;

import app.db.item.PageDao;
import app.db.item.PageEntity;
import app.db.item.PageItem;
import app.db.item.PageStatus;
import app.db.item.StrokeMarker;
import com.galvivel.app.mivinix.item.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query leaves its result in the holder's field a, which is read right after the call; a
 * holder still null there means nothing was found.
 */
public final class PageRepository implements PageManager {

    public final PageDao pageDao;
    public final StrokeMarker strokeDao;

    public PageRepository(AppDatabase appDatabase) {
        if (appDatabase == null) {
            d.e.b.h.a("appDatabase");
            throw null;
        }
        // strokeDao comes from the same database; SaveStrokesTask and LoadStrokesTask reach it
        // through getStrokeDao.
        this.pageDao = appDatabase.pageDao();
        this.strokeDao = appDatabase.strokeDao();
    }

    public void updatePageStatus(String pageUuid, PageStatus pageStatus) {

        if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        }
        if (pageStatus == null) {
            d.e.b.h.a("pageStatus");
            throw null;
        }

        a.a.c.b.f.a(
                null,
                new UpdatePageStatusCoroutine(this, pageUuid, pageStatus, null),
                1,
                null);
    }

    /**
     * Falls back in order: active page, default page, then a new page passed through clearPage.
     */
    public String getCurrentPageUuid() {

        d.e.b.p ref;
        PageEntity page;

        ref = new d.e.b.p();
        ref.a = null;
        a.a.c.b.f.a(
                null,
                new DoGetActivePageLambda(this, ref, null),
                1,
                null);

        page = (PageEntity) ref.a;
        if (page == null) {
            // A fresh holder, so the default lookup starts from null and not from the first
            // lookup's result.
            ref = new d.e.b.p();
            ref.a = null;
            a.a.c.b.f.a(
                    null,
                    new DoGetDefaultPage(this, ref, null),
                    1,
                    null);
            page = (PageEntity) ref.a;
        }

        // no page found: create one
        if (page == null) {
            page = (PageEntity) getOrCreatePage(true);
        }

        return page.uuid;
    }

    /**
     * ClearActivePageMarkerLambda runs before SetActivePageCoroutine, and only the second step
     * receives pageUuid.
     */
    public void clearPage(String pageUuid) {

        if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        }

        a.a.c.b.f.a(
                null,
                new ClearActivePageMarkerLambda(this, null),
                1,
                null);

        a.a.c.b.f.a(
                null,
                new SetActivePageCoroutine(this, pageUuid, null),
                1,
                null);
    }

    public void deletePage(String pageUuid) {

        if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        }

        a.a.c.b.f.a(
                null,
                new ChangePageStatusLambda(this, pageUuid, null),
                1,
                null);
    }

    /**
     * With clear true, the new page's uuid goes to clearPage before the page is returned.
     */
    public PageItem getOrCreatePage(boolean clear) {

        d.e.b.p ref;

        ref = new d.e.b.p();
        ref.a = null;
        a.a.c.b.f.a(
                null,
                new CreateNewPageAndGetPageLambda(this, ref, null),
                1,
                null);

        if (clear) {
            PageItem page = (PageItem) ref.a;
            if (page == null) {
                d.e.b.h.a();
                throw null;
            }
            clearPage(((PageEntity) page).uuid);
        }

        PageItem page = (PageItem) ref.a;
        // A page is always returned: a null result ends in a thrown NullPointerException.
        if (page == null) {
            d.e.b.h.a();
            throw null;
        }

        return page;
    }

    public int countPages(PageStatus pageStatus) {

        if (pageStatus == null) {
            d.e.b.h.a("pageStatus");
            throw null;
        }

        // Starts at 0, which is what is returned if the coroutine leaves it unset.
        d.e.b.n count = new d.e.b.n();
        count.a = 0;

        a.a.c.b.f.a(
                null,
                new PageCountCoroutine(this, pageStatus, count, null),
                1,
                null);
        return count.a;
    }

    /**
     * Returns null when no page matches uuid.
     */
    public PageItem findPage(String uuid) {

        if (uuid == null) {
            d.e.b.h.a("uuid");
            throw null;
        }

        d.e.b.p ref = new d.e.b.p();
        ref.a = null;

        a.a.c.b.f.a(
                null,
                new GetPage(this, uuid, ref, null),
                1,
                null);

        return (PageItem) ref.a;
    }

    public void savePage(PageEntity page) {

        if (page == null) {
            d.e.b.h.a("page");
            throw null;
        }

        a.a.c.b.f.a(
                null,
                new UpdatePageCoroutine(this, page, null),
                1,
                null);
    }

    public List<String> getPageUuids() {
        d.e.b.p ref = new d.e.b.p();
        ref.a = null;
        a.a.c.b.f.a(
                null,
                new EmptyTrashcan(this, ref, null),
                1,
                null);

        List uuids = (List) ref.a;

        // Never returns null: an unset result becomes an empty list.
        if (uuids == null) {
            uuids = new ArrayList<>();
        }

        return uuids;
    }

    public StrokeMarker getStrokeDao() {
        return this.strokeDao;
    }
}
