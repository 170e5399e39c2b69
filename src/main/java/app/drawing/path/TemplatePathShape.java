/*
 * Parses the path data once in the constructor. On each cache miss it copies that path, scaled
 * from its 24x24 box into the bounds.
 */
package app.drawing.path;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public abstract class TemplatePathShape extends Shape2 {
  public final Path templatePath;

  public TemplatePathShape(String pathData) {
    PathParser parser = new PathParser();
    templatePath = parser.parse(pathData);
  }

  @Override
  public final Path createPath() {
    RectF bounds = this.bounds;
    if (bounds == null) {
      return new Path();
    }
    // The int casts truncate, so bounds 10.7..50.9 become 10..50.
    Rect targetBounds = new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    return PathUtils.transformPath(templatePath, targetBounds);
  }
}
