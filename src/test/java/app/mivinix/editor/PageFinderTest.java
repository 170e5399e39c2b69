/*
 * Exercises the finder and trash through MainActivity: pages are created through the repository or
 * menus, listed in the finder grid, tapped, trashed, restored and permanently removed. Each test
 * closes the process-wide database before and after, and routes AsyncTasks to one worker thread.
 * Each test also calls settle after each user action, so background work and main-looper messages
 * finish before assertions. Helpers tap grid items, click menu items and answer the empty-trash
 * dialog the way a user would.
 */
package app.mivinix.editor;

import static com.galvivel.app.mivinix.EditorDrawTest.commands;
import static com.galvivel.app.mivinix.MainActivityStartTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.db.item.PageEntity;
import app.db.item.PageStatus;
import app.mivinix.db.CommandRepositoryImpl;
import app.mivinix.db.PageRepository;
import app.sidebar.SidebarButton;

import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;
import com.galvivel.app.mivinix.item.AppDatabase;
import com.galvivel.lib.mivinix.sidebar.FinderSidebarView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The page finder and the trash, driven through MainActivity as the user drives them. */
@RunWith(RobolectricTestRunner.class)
public class PageFinderTest {
    /**
     * A single worker runs the AsyncTasks in order, which lets settle wait for all queued work.
     */
    private final ExecutorService tasks = Executors.newSingleThreadExecutor();
    private MainActivity activity;
    private PageRepository pages;

    @Before
    public void start() throws Exception {
        closeDatabase();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        pages = (PageRepository) activity.getSession();
    }

    @After
    public void stop() throws Exception {
        // The worker stops and the database closes, so the next test cannot see this one's pages.
        tasks.shutdownNow();
        closeDatabase();
    }

    /** The database is one per process; each test starts on an empty one. */
    public static void closeDatabase() throws Exception {
        // The singleton field is private, so it is reached by reflection. Closing and nulling it
        // makes the next use build a new database, and nothing happens when none is open.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((AppDatabase) instance.get(null)).close();
            instance.set(null, null);
        }
    }

    /** Lets the background tasks and the main looper run until both are idle. */
    private void settle() throws Exception {
        // Each round submits an empty task and waits up to 20 seconds for it, then runs the main
        // looper's pending messages. Five rounds cover chains where each side schedules work on
        // the other.
        for (int i = 0; i < 5; i++) {
            tasks.submit(() -> { }).get(20, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String newPage() {
        return ((PageEntity) pages.createPage(false)).uuid;
    }

    private String editorPage() {
        // The controller's page can differ from the repository's current page, which is why tests
        // compare both.
        return activity.getMyController().getPageUuid();
    }

    private static RecyclerView grid(Fragment screen) {
        return screen.getView().findViewById(R.id.finder_grid_view);
    }

    private void tap(Fragment screen, int position) throws Exception {
        // The item must already be laid out, since findViewHolderForAdapterPosition returns null
        // otherwise.
        grid(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    private void menu(int itemId) throws Exception {
        assertTrue(shadowOf(activity).clickMenuItem(itemId));
        settle();
    }

    /** Answers the empty-trash confirm dialog with Yes or No. */
    private void answerEmptyTrash(int button) throws Exception {
        menu(R.id.action_empty_trash);
        // The confirm dialog is found by its fragment tag; button is
        // DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("empty_trashcan_confirm_dialog");
        ((AlertDialog) confirm.getDialog()).getButton(button).performClick();
        settle();
    }

    /** Draws a stroke on the page the editor shows and waits until it is stored. */
    private void draw() {
        // A horizontal stroke from 100,100 to 200,100 in view coordinates.
        drag(activity.getEditorView(), 100, 100, 200, 100);
        commands(activity, editorPage(), "ADD_STROKE", 1);
    }

    @Test
    public void finderListsThePagesWithThumbnailsAndOpensTheOneTappedTwice() throws Exception {
        String first = pages.getCurrentPageUuid();
        draw();
        String second = newPage();
        activity.showFinder();
        settle();
        PageFinderFragment finder = activity.getFinderFragment();

        assertTrue(activity.isFinderMode());
        // Newest first: the page created second is at position 0.
        assertEquals(2, grid(finder).getAdapter().getItemCount());
        assertEquals(second, finder.getPageAdapter().getPageUuid(0));
        assertEquals(first, finder.getPageAdapter().getPageUuid(1));
        // the page's strokes are rendered into a cached PNG, and its cache date follows its last command
        assertTrue(new File(activity.getCacheDir(), first).list()[0].endsWith(".png"));
        // countCommands gives the page's latest command creation date, which the page's modified
        // date must equal.
        assertEquals(((CommandRepositoryImpl) activity.getExporter()).countCommands(first), ((PageEntity) pages.findPage(first)).modifiedDate);

        // The first tap only selects the item; a second tap on the selected item opens it in the
        // editor.
        tap(finder, 0);
        assertTrue(activity.isFinderMode());
        assertEquals(0, finder.getPageAdapter().selectedPosition);
        tap(finder, 0);
        assertTrue(activity.isEditorMode());
        assertEquals(second, pages.getCurrentPageUuid());
        assertEquals(second, editorPage());
    }

    @Test
    public void addedPageOpensInTheEditor() throws Exception {
        String first = pages.getCurrentPageUuid();
        activity.showFinder();
        settle();

        // Adding a page makes it current and switches straight to the editor.
        menu(R.id.action_add_page);

        String added = pages.getCurrentPageUuid();
        assertNotEquals(first, added);
        assertEquals(2, pages.countPages(PageStatus.DEFAULT));
        assertTrue(activity.isEditorMode());
        assertEquals(added, editorPage());
    }

    @Test
    public void selectedPageGoesToTheTrashAndIsRestoredFromIt() throws Exception {
        String first = pages.getCurrentPageUuid();
        newPage();
        activity.showFinder();
        settle();
        PageFinderFragment finder = activity.getFinderFragment();

        // Position 1 is the older page, the one created at startup.
        tap(finder, 1);
        menu(R.id.action_trash);
        assertEquals(PageStatus.TRASHED.code, ((PageEntity) pages.findPage(first)).status);
        assertEquals(1, grid(finder).getAdapter().getItemCount());

        // the sidebar's second button opens the trash
        FinderSidebarView sidebar = finder.getView().findViewById(R.id.finder_sidebar_view);
        // The touch falls at the centre of the second button's bounds, and an ACTION_DOWN alone
        // opens the trash.
        Rect trashButton = ((SidebarButton) sidebar.getFinderSidebarModel().buttons[1]).bounds;
        sidebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                trashButton.exactCenterX(), trashButton.exactCenterY(), 0));
        settle();
        assertTrue(activity.isTrashcanMode());
        TrashcanFragment trash = activity.getTrashcanFragment();
        assertEquals(1, grid(trash).getAdapter().getItemCount());

        tap(trash, 0);
        // Restoring sets the status back to DEFAULT and removes the page from the trash grid.
        menu(R.id.action_untrash);
        assertEquals(PageStatus.DEFAULT.code, ((PageEntity) pages.findPage(first)).status);
        assertEquals(0, grid(trash).getAdapter().getItemCount());

        // Home from the trash leads back to the editor.
        menu(android.R.id.home);
        assertTrue(activity.isEditorMode());
    }

    @Test
    public void emptyingTheTrashAsksFirstAndYesRemovesTrashedPagesWithTheirCommands() throws Exception {
        String trashed = pages.getCurrentPageUuid();
        draw();
        activity.showFinder();
        settle();
        menu(R.id.action_add_page);
        String kept = editorPage();
        draw();
        // deletePage moves the page to the trash rather than removing it, as the No answer below
        // shows.
        pages.deletePage(trashed);
        activity.showFinder();
        settle();
        activity.showTrashcan();
        settle();

        // No keeps the trashed page and its stored command.
        answerEmptyTrash(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(pages.findPage(trashed));
        assertEquals(1, commands(activity, trashed, "ADD_STROKE", 1));

        // Yes removes the trashed page and its commands, while the kept page's command stays.
        answerEmptyTrash(DialogInterface.BUTTON_POSITIVE);
        assertNull(pages.findPage(trashed));
        assertEquals(0, commands(activity, trashed, "ADD_STROKE", 0));
        assertEquals(1, commands(activity, kept, "ADD_STROKE", 1));
        assertEquals(0, grid(activity.getTrashcanFragment()).getAdapter().getItemCount());
    }

    @Test
    public void backFromTheFinderShowsTheActivePageInTheEditor() throws Exception {
        String shown = pages.getCurrentPageUuid();
        String other = newPage();
        assertEquals(shown, editorPage());
        activity.showFinder();
        settle();

        // the page the editor shows goes to the trash, so another page becomes the current one
        tap(activity.getFinderFragment(), 1);
        menu(R.id.action_trash);
        // Back from the finder returns to the editor, which now shows the remaining page.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();

        assertTrue(activity.isEditorMode());
        assertEquals(other, editorPage());
    }
}
