/*
 * Writes strokes out as text. toTranslatedStrings shifts all strokes together so the group's
 * smallest x and y become 0, and turns each stroke into one comma-separated line of coordinates.
 * export writes those lines to a file as UTF-8 and rethrows any failure, including a write error
 * found through checkError, without declaring it.
 */
package app.stroke.drag;

import android.graphics.Matrix;

import app.geometry.BaseShape;
import app.geometry.PageShape;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StrokeExporter {
  public static final List<String> toTranslatedStrings(List<? extends PageShape> strokes) throws CloneNotSupportedException {
    // Collect the x and y coordinates of all strokes
    ArrayList xs = new ArrayList();
    ArrayList ys = new ArrayList();
    for (PageShape shape : strokes) {

      // Stroke points
      float[] points = ((BaseShape) shape).getPoints();
      // An odd trailing value is left out of the minimum search but is still written out below.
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

    // The minimum is taken over all strokes at once. An empty list leaves both minimums at 0, so
    // nothing is shifted.
    Float minimumX = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) xs);
    float minX = minimumX != null ? minimumX.floatValue() : 0.0F;
    Float minimumY = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) ys);
    float minY = minimumY != null ? minimumY.floatValue() : 0.0F;

    // Moves the strokes so that their smallest coordinates lie at the origin
    Matrix matrix = new Matrix();
    float[] values = new float[]{1.0F, 0.0F, -minX, 0.0F, 1.0F, -minY, 0.0F, 0.0F, 1.0F};
    matrix.setValues(values);
    ArrayList list = new ArrayList();
    Iterator iterator = strokes.iterator();
    while (iterator.hasNext()) {
      PageShape shape = (PageShape) iterator.next();
      // The array is copied first because mapPoints overwrites its argument.
      float[] points = ((BaseShape) shape).getPoints().clone();
      matrix.mapPoints(points);
      // A limit of -1 means no truncation, so every coordinate is written. For example, the points
      // [5, 7, 9, 8] shifted by (5, 7) become "0.0,0.0,4.0,1.0".
      list.add(kotlin.collections.ArraysKt.joinToString(points, ",", "", "", -1, "...", null));
    }

    return list;
  }

  public static final void export(List<? extends PageShape> strokes, File file) {
    try {
      // A failure to open the file is thrown here and reaches the catch below unchanged.
      PrintWriter writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
      try {
        Iterator iterator = toTranslatedStrings(strokes).iterator();

        while (iterator.hasNext()) {
          String line = (String) iterator.next();
          writer.println(line);
        }

        writer.flush();
      } finally {
        // The writer is closed even when building or printing the lines throws.
        writer.close();
      }
      // PrintWriter keeps its IO errors to itself: a failed write or close is thrown here.
      if (writer.checkError()) {
        throw new IOException("Could not write " + file);
      }
    } catch (Throwable error) {
      // Every Throwable, including the IOException above, leaves unchanged as an undeclared
      // exception. Writing it as a throw statement lets the compiler see that the method ends
      // here.
      throw sneakyThrow(error);
    }

  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // At the call site T is inferred as RuntimeException and the cast is erased, so the original
    // checked exception is thrown as is.
    throw (T) thrown;
  }
}
