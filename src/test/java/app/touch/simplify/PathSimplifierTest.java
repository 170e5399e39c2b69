/*
 * Checks that PathSimplifier.simplify fills its output list with only the input points that lie
 * farther than the tolerance from a simplified line, always keeping the two ends. Each case builds
 * the points with the helper below and compares the output with a list made from the same input
 * points.
 */
package app.touch.simplify;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class PathSimplifierTest {
    /**
     * Reads the arguments as x, y pairs; an odd count would fail on the last x.
     */
    private static List<PathPoint> points(float... xy) {
        List<PathPoint> list = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) list.add(new PathPoint(xy[i], xy[i + 1]));
        return list;
    }

    private static List<PathPoint> simplify(List<PathPoint> in, double tolerance) {
        List<PathPoint> out = new ArrayList<>();
        PathSimplifier.simplify(in, tolerance, out);
        return out;
    }

    @Test
    public void pointsWithinToleranceCollapseToTheEnds() {
        // (5,2) lies 2 from the chord, within 3; its squared distance, 4, would keep it
        List<PathPoint> in = points(0, 0, 5, 2, 10, 0);
        assertEquals(Arrays.asList(in.get(0), in.get(2)), simplify(in, 3));
    }

    @Test
    public void cornersFartherThanToleranceStayOnceEach() {
        List<PathPoint> in = points(0, 0, 5, 0.1f, 10, 0, 10, 5, 10.1f, 10);
        // (5,0.1) and (10,5) each lie within 0.4 of the lines through the corner (10,0), which
        // lies farther out and stays once.
        assertEquals(Arrays.asList(in.get(0), in.get(2), in.get(4)), simplify(in, 0.4));
    }

    @Test
    public void closedLoopMeasuresFromTheStart() {
        // The ends coincide, so the chord has no length: (3,4) is 5 from the start, beyond 4.9,
        // and all three points stay.
        List<PathPoint> in = points(0, 0, 3, 4, 0, 0);
        assertEquals(3, simplify(in, 4.9).size());
    }

    @Test
    public void fewerThanTwoPointsAreCopied() {
        // A single point has no chord to measure from.
        List<PathPoint> in = points(1, 2);
        assertEquals(in, simplify(in, 0.4));
    }
}
