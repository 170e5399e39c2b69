package app.mivinix.db;

import static org.junit.Assert.assertEquals;

import app.db.item.CommandEntity;
import app.mivinix.editor.PageFinderTest;
import app.stroke.edit.ObserverList;
import app.stroke.edit.StrokeEditType;
import com.galvivel.app.mivinix.MainActivity;
import com.galvivel.app.mivinix.MainActivityStartTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The open page's commands through the repository MainActivity joins, read back as a page load replays them. */
@RunWith(RobolectricTestRunner.class)
public class PageRepositoryTest {
    @Test
    public void savedCommandsAreReadBackInCreationOrder() throws Exception {
        PageFinderTest.closeDatabase();
        @SuppressWarnings("unchecked")
        MainActivity activity = MainActivityStartTest.start(new ActivityController[1]);
        CommandRepositoryImpl commands = (CommandRepositoryImpl) activity.getExporter();
        String page = activity.getMyController().pageUuid;
        List<String> contents = new ArrayList<>();
        // Room refuses the main thread: the commands are stored and replayed on another, as the editor does
        long latest = Executors.newSingleThreadExecutor().submit(() -> {
            for (long cdate : new long[] {30, 10, 20}) {
                commands.addRecord(commands.createRecord(page, cdate, StrokeEditType.ADD_STROKE, "{\"n\":" + cdate + "}"));
            }
            commands.addRecord(commands.createRecord("other page", 15, StrokeEditType.ADD_STROKE, "{\"other\":1}"));
            commands.subscribe(page, new ObserverList(), rec -> {
                contents.add(((CommandEntity) rec).contents);
                return Unit.INSTANCE;
            });
            return commands.countCommands(page);
        }).get();

        assertEquals(Arrays.asList("{\"n\":10}", "{\"n\":20}", "{\"n\":30}"), contents);
        // the latest creation date is what thumbnails compare with the page's cache date
        assertEquals(30, latest);
    }
}
