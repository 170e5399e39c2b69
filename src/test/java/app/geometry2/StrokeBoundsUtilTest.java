package app.geometry2;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import app.geometry.GroupableStroke;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bounds of a group: the union of its strokes' bounds, which a group's outline and hits use. */
@RunWith(RobolectricTestRunner.class)
public class StrokeBoundsUtilTest {

    @Test
    public void aDotCountsWithItsOwnPointNotTheOrigin() {
        GroupableStroke dot = new GroupableStroke("page", "dot", new float[] {150, 160}, 0, "group", 0);
        GroupableStroke line = new GroupableStroke("page", "line", new float[] {100, 100, 200, 100}, 0, "group", 0);
        assertEquals(new RectF(100, 100, 200, 160), StrokeBoundsUtil.unionOfStrokeBounds(Arrays.asList(dot, line)));
    }
}
