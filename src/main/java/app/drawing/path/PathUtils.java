package app.drawing.path;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;

public class PathUtils {

  /**
   * Shared by all calls and reset each time, so calls must not interleave.
   */
  public static Matrix scaleMatrix = new Matrix();

  /** Returns a copy of a path in a 24x24 box, scaled and moved into the target rect. */
  public static Path transformPath(Path srcPath, Rect target) {
    int width = target.width();
    int height = target.height();
    scaleMatrix.reset();
    // E.g. target 48x48 at (10,10): scale 2, so the point (12,12) maps to (34,34).
    scaleMatrix.postScale(width / 24f, height / 24f);
    scaleMatrix.postTranslate(target.left, target.top);

    Path path = new Path(srcPath);
    path.transform(scaleMatrix);
    return path;
  }
}
