/*
 * Renders a group of strokes as a single Path laid out for a drag shadow. buildPath runs once in
 * the constructor. It finds the group's smallest x and y, then maps every stroke through a
 * combination of a shift by those minimums, the matrix's x scale and a padding offset. Each stroke
 * becomes its own polyline subpath. draw only strokes that stored path with the given paint.
 */
package app.stroke.drag;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;

import app.geometry.BaseShape;
import app.geometry.PageShape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StrokeDrawable extends ColorDrawable {
  /**
   * Only the values it holds at construction shape the path, because the path is not rebuilt
   * afterwards.
   */
  public final Matrix canvasMatrix;
  public final Paint strokePaint;
  public final Path path;

  @Override
  public final void draw(Canvas canvas) {
    // The transparent ColorDrawable colour is never painted, because this override draws only the
    // path.
    canvas.drawPath(this.path, this.strokePaint);
  }

  public final Path buildPath(Matrix matrix, float padding, List<? extends PageShape> strokes) {
    Path path = new Path();
    float[] values = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    matrix.getValues(values);
    // Only MSCALE_X is read and then used for both axes. Any y scale, skew, rotation or
    // translation in the matrix is not applied to the path.
    float scale = values[Matrix.MSCALE_X];
    // An empty list returns an empty Path, and draw then paints nothing.
    if (!strokes.isEmpty()) {
      ArrayList xs = new ArrayList();
      ArrayList ys = new ArrayList();
      Iterator iterator = strokes.iterator();

      while (iterator.hasNext()) {
        PageShape stroke = (PageShape) iterator.next();
        float[] points = ((BaseShape) stroke).getPoints();
        int size = points.length % 2 == 1 ? points.length - 1 : points.length;
        kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(0, size - 1), 2);
        int index = range.getFirst();
        int last = range.getLast();
        int step = range.getStep();
        if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
          while (true) {
            xs.add(points[index]);
            ys.add(points[index + 1]);
            if (index == last) {
              break;
            }

            index += step;
          }
        }
      }

      // The minimum is taken across all strokes, so the strokes keep their positions relative to
      // one another.
      Float minimumX = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) xs);
      float minX = minimumX != null ? minimumX.floatValue() : 0.0F;
      Float minimumY = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) ys);
      float minY = minimumY != null ? minimumY.floatValue() : 0.0F;
      Matrix pathMatrix = new Matrix();
      // Shifts the group's minimum to the origin. With a minimum of (100, 200), the point (110,
      // 220) becomes (10, 20) before scaling and padding.
      float[] translation = new float[]{1.0F, 0.0F, -minX, 0.0F, 1.0F, -minY, 0.0F, 0.0F, 1.0F};
      float[] scaling = new float[]{scale, 0.0F, 0.0F, 0.0F, scale, 0.0F, 0.0F, 0.0F, 1.0F};
      // The three matrices passed are the padding offset, the uniform scale and the shift above,
      // and their combined values become pathMatrix.
      float[] pathValues = app.geometry.MatrixUtils.times(new float[]{1.0F, 0.0F, padding, 0.0F, 1.0F, padding, 0.0F, 0.0F, 1.0F}, scaling, translation);
      pathMatrix.setValues(pathValues);
      Iterator strokeIterator = strokes.iterator();

      while (strokeIterator.hasNext()) {
        PageShape stroke = (PageShape) strokeIterator.next();
        // mapPoints writes in place, so a copy keeps the array returned by getPoints unmapped.
        float[] mapped = ((BaseShape) stroke).getPoints().clone();
        pathMatrix.mapPoints(mapped);
        int size = mapped.length % 2 == 1 ? mapped.length - 1 : mapped.length;

        // A line needs at least two points
        if (size > 3) {
          // Each stroke starts a new subpath with moveTo, so separate strokes are not joined by a
          // line.
          path.moveTo(mapped[0], mapped[1]);
          // Draws lines to the pairs at index 2, 4 and onward. With size 4 only index 2 is
          // visited, giving one segment.
          kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(2, size - 1), 2);
          int index = range.getFirst();
          int last = range.getLast();
          int step = range.getStep();
          if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
            while (true) {
              path.lineTo(mapped[index], mapped[index + 1]);
              if (index == last) {
                break;
              }

              index += step;
            }
          }
        }
      }
    }

    return path;
  }

  public StrokeDrawable(Paint strokePaint, List<? extends PageShape> strokeObjectList, Matrix canvasMatrix, float padding) {
    // Alpha 0 makes the base colour fully transparent.
    super(Color.argb(0, 255, 255, 255));
    this.strokePaint = strokePaint;
    this.canvasMatrix = canvasMatrix;
    // buildPath reads its matrix parameter, which is the field assigned just above.
    this.path = this.buildPath(this.canvasMatrix, padding, strokeObjectList);
  }
}
