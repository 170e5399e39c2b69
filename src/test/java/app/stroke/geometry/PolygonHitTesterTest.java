package app.stroke.geometry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The lasso rule: a stroke is taken only when every one of its points lies inside the lasso. */
public class PolygonHitTesterTest {

    @Test
    public void strokeIsTakenOnlyWhenAllItsPointsLieInside() {
        PolygonHitTester square = new PolygonHitTester(new float[] {0, 0, 100, 0, 100, 100, 0, 100});
        assertTrue(square.containsAll(new float[] {10, 10, 50, 50, 90, 90}));
        // one point outside is enough to leave the stroke out
        assertFalse(square.containsAll(new float[] {10, 10, 50, 50, 150, 50}));
        assertFalse(square.containsAll(new float[] {-5, 50}));
    }

    @Test
    public void pointInTheNotchOfAConcaveLassoIsOutside() {
        // an L: the square 0..100 without its top right quarter 50..100 x 0..50
        PolygonHitTester l = new PolygonHitTester(new float[] {0, 0, 50, 0, 50, 50, 100, 50, 100, 100, 0, 100});
        assertTrue(l.containsAll(new float[] {25, 25, 75, 75}));
        assertFalse(l.containsAll(new float[] {25, 25, 75, 25}));
    }
}
