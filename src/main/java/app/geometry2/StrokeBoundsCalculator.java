/*
 * Computes one padded, axis-aligned rectangle around the transformed points of every shape in a
 * list. Each shape's getTransformedPoints array is read as x,y pairs, and all coordinates are
 * pooled into two lists. The extremes of those lists, grown by padding on all four sides, become
 * the result. An empty list, or shapes without a full pair, give a rectangle around 0 grown by
 * padding. The $default helper fills in the padding the way a Kotlin default argument would.
 */
package app.geometry2;

import android.graphics.RectF;

import app.geometry.BaseShape;
import app.geometry.PageShape;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * StrokeObjectからBounds値を算出するヘルパー群
 */
public final class StrokeBoundsCalculator {
    /**
     * Shared instance; the class holds no state, so one instance serves every caller.
     */
    public static final StrokeBoundsCalculator INSTANCE = new StrokeBoundsCalculator();

    public final RectF boundsWithPadding(List<? extends PageShape> tmpStrokeObjectList, float padding) {
        if (tmpStrokeObjectList == null) {
            Intrinsics.checkNotNullParameter(tmpStrokeObjectList, "tmpStrokeObjectList");
            throw null;
        } else {
            List<Float> xPointList = new ArrayList<>();
            List<Float> yPointList = new ArrayList<>();

            for (PageShape element : tmpStrokeObjectList) {
                // Each element must be a BaseShape, or the cast throws ClassCastException.
                float[] pts = ((BaseShape) element).getTransformedPoints();
                // 奇数個の場合は最後の値を無視する
                int pointCount = pts.length;
                if (pts.length % 2 == 1) {

                    pointCount = pts.length - 1;
                }

                // Walks 0, 2, ... up to pointCount - 1. For example, 5 values give pointCount 4
                // and indices 0 and 2, each read with its y at index + 1.
                kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(0, pointCount - 1), 2);
                int index = progression.getFirst();
                int last = progression.getLast();
                int step = progression.getStep();
                // An empty progression skips this shape. For example, pointCount 0 gives the range
                // 0..-1.
                if (step > 0) {
                    if (index > last) {
                        continue;
                    }
                } else if (index < last) {
                    continue;
                }

                while(true) {
                    xPointList.add(pts[index]);
                    yPointList.add(pts[index + 1]);
                    // The progression's last value is reachable from its first in whole steps, so
                    // stopping on equality ends the loop exactly.
                    if (index == last) {
                        break;
                    }

                    index += step;
                }
            }

            // minOrNull and maxOrNull return null for an empty list, so each side falls back to 0.
            Float minX = kotlin.collections.CollectionsKt.minOrNull(xPointList);
            float left = minX != null ? minX : 0.0F;
            Float minY = kotlin.collections.CollectionsKt.minOrNull(yPointList);
            float top = minY != null ? minY : 0.0F;
            Float maxX = kotlin.collections.CollectionsKt.maxOrNull(xPointList);
            float right = maxX != null ? maxX : 0.0F;
            Float maxY = kotlin.collections.CollectionsKt.maxOrNull(yPointList);
            float bottom = maxY != null ? maxY : 0.0F;
            // Example: points (10, 20) and (30, 5) with padding 2 give (8, 3, 32, 22).
            return new RectF(left - padding, top - padding, right + padding, bottom + padding);
        }
    }

    /**
     * Mask bit 2 marks padding as omitted and replaces it with 0; otherwise the given padding is
     * passed through unchanged.
     */
    public static RectF boundsWithPadding$default(StrokeBoundsCalculator calculator, List list, float padding, int mask) {
        if ((mask & 2) != 0) {
            padding = 0.0F;
        }

        return calculator.boundsWithPadding(list, padding);
    }
}
