package app.draw;

import android.graphics.Path;

/**
 * Path helpers for flat x,y point arrays.
 */
public final class PathUtils {

    /** Appends the x,y pairs of pts to path as one polyline, closed if close is true. */
    public static void addPoints(Path path, float[] pts, boolean close) {
        if (pts.length < 2) {
            return;
        }
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i + 1 < pts.length; i += 2) {
            path.lineTo(pts[i], pts[i + 1]);
        }
        if (close) {
            path.close();
        }
    }
}
