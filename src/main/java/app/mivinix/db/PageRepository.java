/*
 * Page store over the app database's page and stroke DAOs. Each query or update is a coroutine
 * object run through runBlocking, so every method blocks its caller until the database work ends.
 * Methods with several steps, such as activatePage, getCurrentPageUuid and createPage, issue their
 * blocking calls one after another. Results come back through Ref holders that each coroutine
 * fills.
 */
package app.mivinix.db;

import app.db.item.PageDao;
import app.db.item.PageEntity;
import app.db.item.PageItem;
import app.db.item.PageStatus;
import app.db.item.StrokeDao;
import com.galvivel.app.mivinix.item.AppDatabase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

/**
 * Each query leaves its result in the holder's field element, which is read right after the call; a
 * holder still null there means nothing was found.
 */
public final class PageRepository implements PageManager {

    public final PageDao pageDao;
    /**
     * Handed out through getStrokeDao to the stroke load and save tasks, which cast the manager to
     * reach it.
     */
    public final StrokeDao strokeDao;

    /**
     * A null database throws before either DAO is taken.
     */
    public PageRepository(AppDatabase appDatabase) {
        if (appDatabase == null) {
            Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
            throw null;
        }
        this.pageDao = appDatabase.pageDao();
        this.strokeDao = appDatabase.strokeDao();
    }

    public void updatePageStatus(String pageUuid, PageStatus pageStatus) {

        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }
        if (pageStatus == null) {
            Intrinsics.checkNotNullParameter(pageStatus, "pageStatus");
            throw null;
        }

        // Blocks until UpdatePageStatusCoroutine has applied the new status.
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new UpdatePageStatusCoroutine(this, pageUuid, pageStatus, null));
    }

    /**
     * Falls back in order: active page, default page, then a new page passed through activatePage.
     */
    public String getCurrentPageUuid() {

        Ref.ObjectRef ref;
        PageEntity page;

        ref = new Ref.ObjectRef();
        ref.element = null;
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new DoGetActivePageLambda(this, ref, null));

        page = (PageEntity) ref.element;
        if (page == null) {
            // A fresh holder is used for the default-page query.
            ref = new Ref.ObjectRef();
            ref.element = null;
            BuildersKt.runBlocking(
                    EmptyCoroutineContext.INSTANCE,
                    new DoGetDefaultPage(this, ref, null));
            page = (PageEntity) ref.element;
        }

        // no page found: create one
        if (page == null) {
            // createPage throws instead of returning null, so page is non-null when its uuid is
            // read.
            page = (PageEntity) createPage(true);
        }

        return page.uuid;
    }

    public void activatePage(String pageUuid) {

        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }

        // The clear runs to its end before the set starts; they are two separate blocking calls.
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new ClearActivePageMarkerLambda(this, null));

        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new SetActivePageCoroutine(this, pageUuid, null));
    }

    public void deletePage(String pageUuid) {

        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }

        // Passes only the uuid to ChangePageStatusLambda and blocks until it finishes.
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new ChangePageStatusLambda(this, pageUuid, null));
    }

    /**
     * With activate true, the new page's uuid goes to activatePage before the page is returned.
     */
    public PageItem createPage(boolean activate) {

        Ref.ObjectRef ref;

        ref = new Ref.ObjectRef();
        ref.element = null;
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new CreateNewPageAndGetPageLambda(this, ref, null));

        // When activate is true, a null page throws before activatePage is reached.
        if (activate) {
            PageItem page = (PageItem) ref.element;
            if (page == null) {
                throw null;
            }
            activatePage(((PageEntity) page).uuid);
        }

        // Read again after activation; a null holder here ends in a NullPointerException rather
        // than a null return.
        PageItem page = (PageItem) ref.element;
        if (page == null) {
            throw null;
        }

        return page;
    }

    public int countPages(PageStatus pageStatus) {

        if (pageStatus == null) {
            Intrinsics.checkNotNullParameter(pageStatus, "pageStatus");
            throw null;
        }

        // Starts at 0; the method returns whatever PageCountCoroutine leaves in it.
        Ref.IntRef count = new Ref.IntRef();
        count.element = 0;

        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new PageCountCoroutine(this, pageStatus, count, null));
        return count.element;
    }

    public PageItem findPage(String uuid) {

        if (uuid == null) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            throw null;
        }

        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = null;

        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new GetPage(this, uuid, ref, null));

        // Unlike createPage, a missing page comes back as null; isSaveNeeded treats null as no
        // save needed.
        return (PageItem) ref.element;
    }

    public void savePage(PageEntity page) {

        if (page == null) {
            Intrinsics.checkNotNullParameter(page, "page");
            throw null;
        }

        // Blocks until UpdatePageCoroutine has written the given entity.
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new UpdatePageCoroutine(this, page, null));
    }

    public List<String> emptyTrashcan() {
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = null;
        BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE,
                new EmptyTrashcan(this, ref, null));

        List uuids = (List) ref.element;

        // A holder left null gives a new empty list, so callers never get null.
        if (uuids == null) {
            uuids = new ArrayList<>();
        }

        return uuids;
    }

    public PageDao getPageDao() {
        return this.pageDao;
    }

    /**
     * Returns the stroke DAO built in the constructor.
     */
    public StrokeDao getStrokeDao() {
        return this.strokeDao;
    }
}
