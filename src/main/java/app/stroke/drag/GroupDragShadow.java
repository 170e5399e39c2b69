/*
 * Builds the drag shadow for a group of strokes. The constructor gathers every stroke point and
 * takes their minimum and maximum. It maps those two corners through canvasMatrix into device
 * space, pads them by a density-based margin, and hands the same matrix and padding to a
 * StrokeDrawable. Android calls onProvideShadowMetrics before onDrawShadow. The metrics call sizes
 * the drawable to the padded bounds and anchors the touch point where the drag began, and the draw
 * call only paints that drawable.
 */
package app.stroke.drag;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import app.geometry.BaseShape;
import app.geometry.PageShape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupDragShadow extends View.DragShadowBuilder {
  public final Drawable drawable;
  /**
   * Device-space drag start, x at index 0 and y at index 1. It is compared directly with bounds,
   * which is also in device space.
   */
  public final float[] dragStartPoint;
  public final RectF bounds;

  @Override
  public final void onProvideShadowMetrics(Point size, Point touch) {
    float width = this.bounds.right - this.bounds.left;
    float height = this.bounds.bottom - this.bounds.top;
    // Fractions of the start point across the box, so ratioX * width is just the start's x offset
    // from bounds.left. For example, bounds 100..300 by 50..150 with a start of (150, 100) give
    // ratios 0.25 and 0.5, and so a touch point of (50, 50).
    float ratioX = (this.dragStartPoint[0] - this.bounds.left) / width;
    float ratioY = (this.dragStartPoint[1] - this.bounds.top) / height;
    this.drawable.setBounds(0, 0, (int) width, (int) height);
    size.set((int) width, (int) height);
    // A start on or left of the left edge, or on or above the top edge, gives a ratio of 0 or
    // less. The touch point then falls back to the shadow's centre.
    if (ratioX > 0 && ratioY > 0) {
      touch.set((int) (ratioX * width), (int) (ratioY * height));
    } else {
      touch.set((int) (width / 2.0F), (int) (height / 2.0F));
    }

  }

  @Override
  public final void onDrawShadow(Canvas canvas) {
    this.drawable.draw(canvas);
  }

  public GroupDragShadow(View view, Paint strokePaint, List<? extends PageShape> strokeObjectList, float[] dragStartPointAsDevice, Matrix canvasMatrix) {
    super(view);
    this.dragStartPoint = dragStartPointAsDevice;
    Context context = view.getContext();
    Resources resources = context.getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    // The margin scales with screen density: 480 dpi gives 24 pixels on each side.
    float padding = displayMetrics.densityDpi / 20.0F;
    ArrayList xs = new ArrayList();
    ArrayList ys = new ArrayList();
    Iterator iterator = strokeObjectList.iterator();

    while (iterator.hasNext()) {
      PageShape pageShape = (PageShape) iterator.next();
      float[] pageShapePoints = ((BaseShape) pageShape).getPoints();

      // A trailing unpaired value is dropped, so only whole (x, y) pairs are read.
      int size = isOdd(pageShapePoints.length) ? pageShapePoints.length - 1 : pageShapePoints.length;

      // Visits the even indices 0, 2, 4 and so on up to size - 2. For size 0 the range 0..-1 is
      // empty and the loop is skipped.
      kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(0, size - 1), 2);
      int start = range.getFirst();
      int end = range.getLast();
      int step = range.getStep();
      if ((step > 0 && start <= end) || (step < 0 && end <= start)) {
        while (true) {
          xs.add(pageShapePoints[start]);
          ys.add(pageShapePoints[start + 1]);
          if (start == end) {
            break;
          }
          start += step;
        }
      }
    }
    // An empty stroke list gives no values, so every extreme falls back to 0 and the bounds become
    // just the padding around the mapped origin.
    Float minimumX = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) xs);
    float minX = minimumX != null ? (float) minimumX : 0.0F;
    Float minimumY = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) ys);
    float minY = minimumY != null ? (float) minimumY : 0.0F;
    Float maximumX = kotlin.collections.CollectionsKt.maxOrNull((Iterable<Float>) xs);
    float maxX = maximumX != null ? (float) maximumX : 0.0F;
    Float maximumY = kotlin.collections.CollectionsKt.maxOrNull((Iterable<Float>) ys);
    float[] corners = new float[]{minX, minY, maxX, maximumY != null ? (float) maximumY : 0.0F};
    // The minimum and maximum pairs are transformed in place as two points, turning page
    // coordinates into device coordinates before the padding is added.
    canvasMatrix.mapPoints(corners);
    this.bounds = new RectF(corners[0] - padding, corners[1] - padding, corners[2] + padding, corners[3] + padding);
    // The drawable gets the same matrix and padding, so its path lines up inside the padded box
    // sized above.
    this.drawable = new StrokeDrawable(strokePaint, strokeObjectList, canvasMatrix, padding);
  }

  public static final boolean isOdd(int value) {
    return value % 2 == 1;
  }
}
