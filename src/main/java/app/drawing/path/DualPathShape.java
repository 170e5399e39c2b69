package app.drawing.path;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/** A shape switching between two template paths, depending on [#showGroupButton]. */
public final class DualPathShape extends Shape2 {

  public final Path blankPath = new Path();
  public final Path outlinePath;
  public final Path fillPath;

  /**
   * One cache per variant, so toggling showGroupButton does not rebuild. Both are dropped by
   * setBounds.
   */
  public Path cachedPathA, cachedPathB;
  public boolean showGroupButton;

  public DualPathShape() {
    PathParser parser = new PathParser();
    outlinePath = parser.parse(IconPaths.documentPath);
    fillPath = parser.parse(IconPaths.copyPath);
  }

  public final Path buildPath(boolean showAlternate) {
    RectF targetBounds = bounds;
    // Without bounds, the empty path is cached until setBounds.
    if (targetBounds == null) {
      return new Path();
    }
    Rect target = new Rect((int) targetBounds.left, (int) targetBounds.top, (int) targetBounds.right, (int) targetBounds.bottom);
    if (showAlternate) {
      return PathUtils.transformPath(fillPath, target);
    }
    return PathUtils.transformPath(outlinePath, target);
  }

  @Override
  public final Path createPath() {
    // This class's getPath does not use createPath.
    return blankPath;
  }

  @Override
  public void setBounds(RectF bounds) {
    this.bounds = bounds;
    cachedPath = null;
    cachedPathA = null;
    cachedPathB = null;
  }

  @Override
  public final Path getPath() {
    // A change to showGroupButton takes effect on the next call, without setBounds.
    if (showGroupButton) {
      if (cachedPathB == null) {
        cachedPathB = buildPath(true);
      }
      return cachedPathB;
    } else {
      if (cachedPathA == null) {
        cachedPathA = buildPath(false);
      }
      return cachedPathA;
    }
  }
}
