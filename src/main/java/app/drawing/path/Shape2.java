package app.drawing.path;

import android.graphics.Path;
import android.graphics.RectF;

/** Base of the shapes that lazily create and cache their path for the current bounds. */
public abstract class Shape2 implements PathProvider {
  public RectF bounds;
  public Path cachedPath;
  public FloatRect padding = new FloatRect(0);

  public abstract Path createPath();

  @Override
  public void setBounds(RectF bounds) {
    this.bounds = bounds;
    // Replacing the bounds drops the cached path. Mutating the RectF in place does not.
    cachedPath = null;
  }

  @Override
  public Path getPath() {
    if (cachedPath == null) {
      cachedPath = createPath();
    }
    return cachedPath;
  }
}
