/*
 * Builds android Path geometry into Path objects supplied by the caller. appendStrokePath appends
 * a polyline through a shape's transformed x/y pairs. buildResizeBorderPath traces a group's
 * rectangular border, optionally adds a circle at the bottom-right corner, and returns that corner
 * square's bounds.
 */
package app.canvas;

import android.graphics.Path;
import android.graphics.RectF;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.geometry2.BezierConstants;

public final class PathUtils
{
    /**
     * With 3 or fewer floats (fewer than two points) it returns false and leaves tmpPath
     * unchanged. Otherwise it moves to the first point, draws a line to each later pair and
     * returns true. tmpPath is appended to, never reset.
     */
    public static final boolean appendStrokePath(final PageShape tmpStrokeObject, final Path tmpPath) {
        final float[] transformedPoints = ((BaseShape) tmpStrokeObject).getTransformedPoints();
        final int transformedSize = transformedPoints.length;
        if (transformedSize <= 3) {
            return false;
        }
        int pairedSize;
        // An odd trailing float has no partner and is dropped: 7 floats give pairedSize 6, which
        // means points at indices 0, 2 and 4.
        if (transformedSize % 2 == 1) {
            pairedSize = transformedSize - 1;
        }
        else {
            pairedSize = transformedSize;
        }
        tmpPath.moveTo(transformedPoints[0], transformedPoints[1]);
        // x/y pairs after the first point
        final kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(2, pairedSize - 1), 2);
        // For pairedSize 6 the progression over 2..5 by 2 is 2, 4, so lineTo reads indices 2
        // through 5 and never passes pairedSize − 1.
        final int first = progression.getFirst();
        final int last = progression.getLast();
        final int step = progression.getStep();
        // With at least four floats, the range 2..pairedSize−1 always contains index 2, so the
        // loop below runs at least once.
        if (step > 0) {
            if (first > last) {
                return true;
            }
        }
        else if (first < last) {
            return true;
        }
        int i = first;
        while (true) {
            tmpPath.lineTo(transformedPoints[i], transformedPoints[i + 1]);
            if (i == last) {
                return true;
            }
            i += step;
        }
    }
    
    /**
     * The rectangle is the group bounds exactly as passed in; padding sets only the side of the
     * corner square. When rounded is true, the rectangle and the circle are each added as closed
     * subpaths. The returned RectF is the corner square in both modes.
     */
    public static final RectF buildResizeBorderPath(final RectF groupBoundsWithPadding, final Path tmpPath, float padding, final boolean rounded) {
        final float groupLeft = groupBoundsWithPadding.left;
        final float groupTop = groupBoundsWithPadding.top;
        final float groupRight = groupBoundsWithPadding.right;
        final float groupBottom = groupBoundsWithPadding.bottom;
        final float halfPadding = padding * 0.5f;
        // box of size padding centred on the bottom-right corner of the group
        final float cornerLeft = groupRight - halfPadding;
        final float cornerTop = groupBottom - halfPadding;
        // Example: a group with right 200, bottom 100 and padding 40 gives a corner square from
        // (180, 80) to (220, 120).
        final float cornerRight = cornerLeft + padding;
        final float cornerBottom = cornerTop + padding;
        // Unrounded mode draws only the rectangle, but the corner square is still computed and
        // returned.
        if (!rounded) {
            tmpPath.moveTo(groupLeft, groupTop);
            tmpPath.lineTo(groupRight, groupTop);
            tmpPath.lineTo(groupRight, groupBottom);
            tmpPath.lineTo(groupLeft, groupBottom);
        }
        else {
            // The circle is four cubic Béziers, one per quadrant. It starts at top centre and runs
            // through right, bottom and left back to the top. Each control point sits
            // controlFactor × half the width or height away from its on-curve point.
            final float cornerCenterX = (cornerLeft + cornerRight) / 2.0f;
            final float cornerCenterY = (cornerTop + cornerBottom) / 2.0f;
            final double controlFactor = BezierConstants.circleControlFactor;
            final double cornerWidth = cornerRight - cornerLeft;
            final float circleControlOffsetX = (float)(cornerWidth * controlFactor / 2.0);
            final double cornerHeight = cornerBottom - cornerTop;
            final float circleControlOffsetY = (float)(controlFactor * cornerHeight / 2.0);
            final float[] circleControlPoints = { cornerCenterX, cornerTop, cornerCenterX + circleControlOffsetX, cornerTop, cornerRight, cornerCenterY - circleControlOffsetY, cornerRight, cornerCenterY, cornerRight, cornerCenterY + circleControlOffsetY, cornerCenterX + circleControlOffsetX, cornerBottom, cornerCenterX, cornerBottom, cornerCenterX - circleControlOffsetX, cornerBottom, cornerLeft, cornerCenterY + circleControlOffsetY, cornerLeft, cornerCenterY, cornerLeft, cornerCenterY - circleControlOffsetY, cornerCenterX - circleControlOffsetX, cornerTop, cornerCenterX, cornerTop };
            tmpPath.moveTo(groupLeft, groupTop);
            tmpPath.lineTo(groupRight, groupTop);
            tmpPath.lineTo(groupRight, groupBottom);
            tmpPath.lineTo(groupLeft, groupBottom);
            // Closing the rectangle here makes the circle a separate subpath; the final close then
            // closes the circle.
            tmpPath.close();
            tmpPath.moveTo(circleControlPoints[0], circleControlPoints[1]);
            tmpPath.cubicTo(circleControlPoints[2], circleControlPoints[3], circleControlPoints[4], circleControlPoints[5], circleControlPoints[6], circleControlPoints[7]);
            tmpPath.cubicTo(circleControlPoints[8], circleControlPoints[9], circleControlPoints[10], circleControlPoints[11], circleControlPoints[12], circleControlPoints[13]);
            tmpPath.cubicTo(circleControlPoints[14], circleControlPoints[15], circleControlPoints[16], circleControlPoints[17], circleControlPoints[18], circleControlPoints[19]);
            tmpPath.cubicTo(circleControlPoints[20], circleControlPoints[21], circleControlPoints[22], circleControlPoints[23], circleControlPoints[24], circleControlPoints[25]);
        }
        tmpPath.close();
        return new RectF(cornerLeft, cornerTop, cornerRight, cornerBottom);
    }
}
