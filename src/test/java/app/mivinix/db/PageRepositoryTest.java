package app.mivinix.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.db.item.CommandEntity;
import app.db.item.PageEntity;
import app.db.item.PageStatus;
import app.db.migration.ItemDatabaseFactory;
import app.stroke.edit.ObserverList;
import app.stroke.edit.StrokeEditType;
import com.galvivel.app.mivinix.item.AppDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The itemDb file database through PageRepository and CommandRepositoryImpl, as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class PageRepositoryTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private PageRepository pages;
    private CommandRepositoryImpl commands;

    @Before
    public void open() {
        db = ItemDatabaseFactory.build(RuntimeEnvironment.getApplication());
        pages = new PageRepository(db);
        commands = new CommandRepositoryImpl(db);
    }

    @After
    public void close() {
        worker.shutdown();
        db.close();
    }

    // The editor stores and replays commands off the main thread, where Room allows queries.
    private void save(String pageUuid, long cdate, String contents) throws Exception {
        worker.submit(() -> commands.addRecord(
                commands.createRecord(pageUuid, cdate, StrokeEditType.ADD_STROKE, contents))).get();
    }

    private List<String> replay(String pageUuid) throws Exception {
        return worker.submit(() -> {
            List<String> contents = new ArrayList<>();
            commands.subscribe(pageUuid, new ObserverList(), rec -> {
                contents.add(((CommandEntity) rec).contents);
                return Unit.INSTANCE;
            });
            return contents;
        }).get();
    }

    private String newPage() {
        return ((PageEntity) pages.getOrCreatePage(false)).uuid;
    }

    @Test
    public void firstStartCreatesOneActiveDefaultPageAndKeepsIt() {
        String uuid = pages.getCurrentPageUuid();
        assertEquals(uuid, pages.getCurrentPageUuid());
        assertEquals(1, pages.countPages(PageStatus.DEFAULT));
        PageEntity page = (PageEntity) pages.findPage(uuid);
        assertTrue(page.active);
        assertEquals(PageStatus.DEFAULT.code, page.status);
    }

    @Test
    public void trashedPageLeavesTheDefaultListUntilRestored() {
        String current = pages.getCurrentPageUuid();
        String other = newPage();
        pages.deletePage(current);
        assertEquals(1, pages.countPages(PageStatus.DEFAULT));
        assertEquals(1, pages.countPages(PageStatus.TRASHED));
        // the trashed page is no longer active, so the newest default page becomes current
        assertEquals(other, pages.getCurrentPageUuid());

        pages.updatePageStatus(current, PageStatus.DEFAULT);
        assertEquals(2, pages.countPages(PageStatus.DEFAULT));
        assertEquals(0, pages.countPages(PageStatus.TRASHED));
    }

    @Test
    public void emptyingTheTrashRemovesOnlyTrashedPagesAndTheirCommands() throws Exception {
        String kept = newPage();
        String trashed = newPage();
        save(kept, 1, "{\"kept\":1}");
        save(trashed, 2, "{\"trashed\":1}");
        pages.deletePage(trashed);

        List<String> emptied = pages.getPageUuids();
        commands.deletePages(emptied);

        assertEquals(Collections.singletonList(trashed), emptied);
        assertNull(pages.findPage(trashed));
        assertNotNull(pages.findPage(kept));
        assertEquals(Collections.emptyList(), replay(trashed));
        assertEquals(Collections.singletonList("{\"kept\":1}"), replay(kept));
    }

    @Test
    public void savedCommandsAreReadBackInCreationOrder() throws Exception {
        String page = newPage();
        save(page, 30, "{\"n\":3}");
        save(page, 10, "{\"n\":1}");
        save(newPage(), 15, "{\"other\":1}");
        save(page, 20, "{\"n\":2}");

        assertEquals(Arrays.asList("{\"n\":1}", "{\"n\":2}", "{\"n\":3}"), replay(page));
        // the latest creation date is what thumbnails compare with the page's cache date
        assertEquals(30, commands.countCommands(page));
    }
}
