/*
 * Drives the export and import of a page through MainActivity's menus and the document picker.
 * AsyncTasks are redirected to one worker thread, and settle alternates that worker with the main
 * looper. pick answers the last picker request with a file URI, so each step finishes before the
 * next assertion. Export writes the page's commands as gzip-compressed JSON lines, and import
 * reads them into a new page with fresh stroke uuids.
 */
package app.export;

import static com.galvivel.app.mivinix.MainActivityStartTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import app.db.item.CommandEntity;
import app.db.item.PageEntity;
import app.db.item.PageStatus;
import app.mivinix.db.CommandRepository;
import app.mivinix.db.PageRepository;
import app.stroke.edit.ObserverList;
import app.stroke.edit.StrokeEditType;
import app.stroke.filter.StrokeStore;

import com.galvivel.app.mivinix.EditorDrawTest;
import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import app.mivinix.editor.PageFinderTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CloudTransferTest {
    /**
     * One thread runs the app's AsyncTasks and the test's database calls in order, so an empty
     * task submitted later completes only after everything queued before it.
     */
    private final ExecutorService tasks = Executors.newSingleThreadExecutor();

    @Before
    public void runTasksOnOneThread() throws Exception {
        PageFinderTest.closeDatabase();
        // Closing the database first makes the activity open a new one, and the override sends
        // AsyncTasks to the single worker.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    @After
    public void stopTasks() {
        tasks.shutdownNow();
    }

    /** Lets the background tasks and the main looper run until both are idle. */
    private void settle() throws Exception {
        // Five rounds, because work on one side can queue more on the other: a task may post to
        // the looper, which may start another task.
        for (int i = 0; i < 5; i++) {
            tasks.submit(() -> { }).get(20, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Answers the document picker the activity started last with the file, as the user's pick. */
    private Intent pick(MainActivity activity, File file) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // With no pending request this throws a NullPointerException; otherwise the answer is
        // RESULT_OK with the file's URI as data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        return request.intent;
    }

    /** Room refuses the main thread, so the test's own database calls run where the app's tasks do. */
    private <T> T onWorker(Callable<T> call) throws Exception {
        return tasks.submit(call).get(20, TimeUnit.SECONDS);
    }

    private static List<CommandEntity> commandsOf(CommandRepository commands, String pageUuid) {
        List<CommandEntity> list = new ArrayList<>();
        // Each call uses a fresh ObserverList, and the list holds the records the callback
        // received by the time subscribe returns.
        commands.subscribe(pageUuid, new ObserverList(), record -> {
            list.add((CommandEntity) record);
            return kotlin.Unit.INSTANCE;
        });
        return list;
    }

    @Test
    public void exportWritesGzipJsonLinesAndImportCopiesThemIntoANewPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        PageRepository pages = (PageRepository) activity.getSession();
        CommandRepository commands = activity.getExporter();
        String pageUuid = pages.getCurrentPageUuid();
        drag(activity.getEditorView(), 100, 100, 200, 100);
        drag(activity.getEditorView(), 100, 160, 200, 160);
        // Both strokes are stored as ADD_STROKE commands before the editor's stroke uuids are
        // copied for comparison.
        assertEquals(2, EditorDrawTest.commands(activity, pageUuid, StrokeEditType.ADD_STROKE.name(), 2));
        Set<String> strokes = new HashSet<>(((StrokeStore) activity.getMyController().strokeSource).strokes.keySet());
        File file = new File(activity.getFilesDir(), "page.ssf");
        activity.showFinder();
        settle();

        // Export is enabled once the page is selected in the finder
        RecyclerView grid = activity.getFinderFragment().getView().findViewById(R.id.finder_grid_view);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // clickMenuItem returns false when the item is not handled, which fails the assertion.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_export_to_cloud));
        Intent picker = pick(activity, file);

        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals(ExportConstants.mimeType, picker.getType());
        // The suggested title ends with the uuid's first dash-separated part, so a uuid starting
        // "ab12-" gives a title ending "-ab12.ssf".
        assertTrue(picker.getStringExtra(Intent.EXTRA_TITLE).endsWith("-" + pageUuid.split("-")[0] + ".ssf"));
        List<String> lines = new ArrayList<>();
        // The file is gzip-compressed UTF-8 text with one JSON object per line.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(new FileInputStream(file)), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) lines.add(line);
        }
        Set<String> exported = new HashSet<>();
        for (String line : lines) {
            JSONObject json = new JSONObject(line);
            assertEquals(StrokeEditType.ADD_STROKE.name(), json.getString("name"));
            // Each line names its command type and carries the stroke uuid under contents, so the
            // uuid set must match the editor's strokes.
            exported.add(json.getJSONObject("contents").getString("uuid"));
        }
        assertEquals(strokes, exported);
        // No toast means the export was not reported as failed.
        assertNull(ShadowToast.getTextOfLatestToast());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_import_from_cloud));
        pick(activity, file);

        // Import created one more default page beside the original, and this read runs on the
        // worker.
        List<PageEntity> defaultPages = onWorker(() -> pages.getPageDao().getPagesByStatus(PageStatus.DEFAULT.code));
        assertEquals(2, defaultPages.size());
        // The order of the two pages is not relied on: the new page is whichever one is not the
        // original.
        String newPage = defaultPages.get(0).uuid.equals(pageUuid) ? defaultPages.get(1).uuid : defaultPages.get(0).uuid;
        List<CommandEntity> imported = onWorker(() -> commandsOf(commands, newPage));
        assertEquals(2, imported.size());
        for (CommandEntity record : imported) {
            // Imported strokes get new uuids, so none matches an exported one.
            assertFalse(strokes.contains(new JSONObject(record.contents).getString("uuid")));
        }
        // Afterwards the loading screen is gone and the finder is shown again.
        assertFalse(activity.isNowLoadingMode());
        assertFalse(activity.getNowLoadingFragment().isAdded());
        assertTrue(activity.isFinderMode());
    }

    /**
     * When the picked target cannot be opened for writing, the failure is reported with a toast
     * and the finder stays shown.
     */
    @Test
    public void anExportWhoseTargetCannotBeOpenedIsShownAsFailed() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        activity.showFinder();
        settle();
        RecyclerView grid = activity.getFinderFragment().getView().findViewById(R.id.finder_grid_view);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_export_to_cloud));
        // a file in a folder that does not exist
        pick(activity, new File(activity.getFilesDir(), "missing/page.ssf"));

        assertEquals(activity.getString(R.string.toast_msg_export_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinderMode());
    }
}
