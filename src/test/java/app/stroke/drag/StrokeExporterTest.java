package app.stroke.drag;

import static org.junit.Assert.assertThrows;

import app.geometry.GroupableStroke;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points file that a drag of the selection hands to the drop target. */
@RunWith(RobolectricTestRunner.class)
public class StrokeExporterTest {

    @Test
    public void aWriteThatFailsIsThrownNotReturned() {
        GroupableStroke line = new GroupableStroke("page", "line", new float[] {100, 100, 200, 100}, 0, "group", 0);
        // /dev/full takes the open and fails every write, as a full disk does
        assertThrows(IOException.class, () -> StrokeExporter.export(Collections.singletonList(line), new File("/dev/full")));
    }
}
