/*
 * Contract for shapes that produce a path fitted to given bounds.
 */
package app.drawing.path;

import android.graphics.Path;
import android.graphics.RectF;

public interface PathProvider {
  void setBounds(RectF bounds);
  Path getPath();
}
