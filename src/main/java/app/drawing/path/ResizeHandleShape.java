/*
 * Builds four corner marks inside the bounds less the padding. One closed L-shaped outline is
 * traced in the top-left corner, then three mirror images are made across the vertical centre
 * line, the centre point and the horizontal centre line. The result is moved from the local origin
 * to the padded corner, and Shape2 keeps the path until setBounds is called.
 */
package app.drawing.path;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** Draws a corner mark in each corner of the padded bounds. */
public class ResizeHandleShape extends Shape2 {
  @Override
  public Path createPath() {
    // With no bounds there is nothing to fit, so an empty path is returned and cached by getPath.
    if (bounds == null) {
      return new Path();
    } else {
      // Width and height are those of the inner box. For example, bounds 0..100 with padding 10 on
      // each side give width 80, so the first mark spans x 16 to 24.
      float width = (bounds.right - bounds.left) - (padding.left + padding.right);
      float height = (bounds.bottom - bounds.top) - (padding.top + padding.bottom);
      // The centre is relative to the inner box's origin, because all mirroring happens in local
      // coordinates before the translation below.
      PointF center = new PointF(width * 0.5f, height * 0.5f);
      Path scaled = new Path();

      // Together the points outline an L covering 30% of each side, with bars 10% thick. G repeats
      // A so the outline returns to its start.
      PointF A = new PointF(0.2f * width, 0);
      PointF B = new PointF(0.3f * width, 0);
      PointF C = new PointF(0.3f * width, 0.3f * height);
      PointF D = new PointF(0, 0.3f * height);
      PointF E = new PointF(0, 0.2f * height);
      PointF F = new PointF(0.2f * width, 0.2f * height);
      PointF G = new PointF(0.2f * width, 0);

      // Each polyline begins with moveTo, so the four marks become separate contours.
      addPolylinePoints(scaled, new PointF[]{A, B, C, D, E, F, G});

      // Flip points around vertical line in middle
      List<PointF> flippedX = new ArrayList<>();
      for (PointF point : new PointF[]{A, B, C, D, E, F, G}) {
        // Mirroring x about the centre: with width 80, x=16 maps to (16-40)*-1+40 = 64, which puts
        // this copy in the top-right corner.
        flippedX.add(new PointF((point.x - center.x) * -1 + center.x, point.y));
      }
      addPolyline(scaled, flippedX);

      // Flip points around the center
      List<PointF> flippedXY = new ArrayList<>();
      for (PointF point : new PointF[]{A, B, C, D, E, F, G}) {
        // Mirroring both axes places this copy in the bottom-right corner.
        flippedXY.add(new PointF(
                (point.x - center.x) * -1 + center.x,
                (point.y - center.y) * -1 + center.y
        ));
      }
      addPolyline(scaled, flippedXY);

      // Flip points around horizontal line in middle
      List<PointF> flippedY = new ArrayList<>();
      for (PointF point : new PointF[]{A, B, C, D, E, F, G}) {
        // Mirroring y alone places this copy in the bottom-left corner.
        flippedY.add(new PointF(point.x, (point.y - center.y) * -1 + center.y));
      }
      addPolyline(scaled, flippedY);

      Matrix m;
      RectF targetBounds = bounds;
      FloatRect pad = padding;
      if (targetBounds == null || pad == null) {
        m = new Matrix();
      } else {
        // For example, bounds left 50 with left padding 10 shifts the marks so the inner box
        // starts at x 60.
        float xtrans = pad.left;
        float ytrans = pad.top;
        m = new Matrix();
        m.setTranslate(targetBounds.left + xtrans,
                targetBounds.top + ytrans);
      }
      scaled.transform(m);
      return scaled;
    }
  }

  /**
   * Converts the list to an array and delegates to addPolylinePoints, which also skips fewer than
   * two points.
   */
  public static void addPolyline(Path target, List<PointF> points) {
    if (points.size() < 2) {
      // Not a full line segment
      return;
    }
    addPolylinePoints(target, points.toArray(new PointF[0]));
  }

  /**
   * Starts a contour at the first point and joins the remaining points in order with lines. The
   * contour is not closed explicitly, so a caller closes an outline by repeating its first point
   * at the end, as G does.
   */
  public static void addPolylinePoints(Path target, PointF[] points) {
    if (points.length < 2) {
      // Not a full line segment
      return;
    }
    PointF firstPoint = points[0];
    target.moveTo(firstPoint.x, firstPoint.y);
    for (int i = 1, c = points.length; i < c; i++) {
      PointF point = points[i];
      target.lineTo(point.x, point.y);
    }
  }
}
