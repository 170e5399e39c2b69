/*
 * Computes the union rectangle of the bounds of all shapes in a list, filling in each shape's
 * cached bounds on first use. For a shape without bounds, the code copies its original points and
 * maps them through a Matrix built from its matrixValues. It then reduces them to min and max x
 * and y and stores the result in the shape's bounds field for later calls. The per-shape
 * rectangles are then folded side by side into the smallest left and top and the largest right and
 * bottom. An empty list gives an empty rectangle at the origin.
 */
package app.geometry2;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.geometry.BaseShape;
import app.geometry.PageShape;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * StrokeObjectのBounds値を算出するヘルパー群
 */
public final class StrokeBoundsUtil {

    /** 全StrokeObjectのBoundsを包含する矩形 */
    public static final RectF unionOfStrokeBounds(List<? extends PageShape> strokeObjectList) {
        // A null list fails through the Kotlin null-parameter check.
        if (strokeObjectList == null) {
            Intrinsics.checkNotNullParameter(strokeObjectList, "strokeObjectList");
            throw null;
        }
        RectF boundsRect;
        if (!strokeObjectList.isEmpty()) {
            List<RectF> boundsList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strokeObjectList, 10));

            for (PageShape item : strokeObjectList) {
                BaseShape baseShape = (BaseShape) item;
                // Only a null field triggers computation. Existing bounds are reused as they are,
                // so a stale value stays in effect until the field is set back to null.
                if (baseShape.bounds == null) {
                    // 変換後の点群からBoundsを算出してキャッシュする
                    float[] originalPts = baseShape.originalPts;
                    RectF shapeBounds;
                    // With fewer than two values the shape gets an empty rect at (0, 0), which
                    // still takes part in the union below.
                    if (originalPts.length < 2) {
                        shapeBounds = new RectF();
                    } else {
                        // Points are mapped on a copy, so originalPts stays in its untransformed
                        // space.
                        float[] pts = Arrays.copyOf(originalPts, originalPts.length);
                        Matrix matrix = new Matrix();
                        // matrixValues is read as the nine values Matrix.setValues expects.
                        matrix.setValues(baseShape.matrixValues);
                        matrix.mapPoints(pts);
                        List<Float> xList = new ArrayList<>();
                        List<Float> yList = new ArrayList<>();
                        // The range 0..length-2 visits only indices that have a following y. For
                        // example, both 4 and 5 values give indices 0 and 2.
                        kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(0, pts.length - 2), 2);
                        // Each visited index is read as an x, with its y at the next index; a trailing
                        // unpaired value is skipped.
                        int index = progression.getFirst();
                        int last = progression.getLast();
                        int step = progression.getStep();
                        // The length is at least 2 on this branch, so the progression is never
                        // empty and this check always passes.
                        if (step > 0 ? index <= last : index >= last) {
                            while (true) {
                                xList.add(pts[index]);
                                yList.add(pts[index + 1]);
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                        // Both lists hold at least one pair here, so these are not null and the 0
                        // fallbacks do not apply.
                        Float minX = CollectionsKt.minOrNull(xList);
                        Float minY = CollectionsKt.minOrNull(yList);
                        Float maxX = CollectionsKt.maxOrNull(xList);
                        Float maxY = CollectionsKt.maxOrNull(yList);
                        shapeBounds = new RectF(minX != null ? minX : 0.0F,
                                minY != null ? minY : 0.0F,
                                maxX != null ? maxX : 0.0F,
                                maxY != null ? maxY : 0.0F);
                    }
                    // Caching writes into the shape itself, so this call mutates the elements of
                    // the list it is given.
                    baseShape.bounds = shapeBounds;
                }
                // The field was set just above if it had been null, so it is read back here for
                // the union.
                RectF bounds = baseShape.bounds;
                if (bounds != null) {
                    boundsList.add(bounds);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

            // Each side is folded separately. boundsList has one entry per element of a non-empty
            // list, so none of the empty-collection exceptions below is reached.
            List<Float> lefts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boundsList, 10));
            for (RectF item : boundsList) {
                lefts.add(item.left);
            }
            Iterator<Float> leftIter = lefts.iterator();
            if (!leftIter.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float minLeft = leftIter.next();
            while (leftIter.hasNext()) {
                minLeft = Math.min(minLeft, leftIter.next());
            }

            List<Float> tops = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boundsList, 10));
            for (RectF item : boundsList) {
                tops.add(item.top);
            }
            Iterator<Float> topIter = tops.iterator();
            if (!topIter.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float minTop = topIter.next();
            while (topIter.hasNext()) {
                minTop = Math.min(minTop, topIter.next());
            }

            List<Float> rights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boundsList, 10));
            for (RectF item : boundsList) {
                rights.add(item.right);
            }
            Iterator<Float> rightIter = rights.iterator();
            if (!rightIter.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float maxRight = rightIter.next();
            while (rightIter.hasNext()) {
                maxRight = Math.max(maxRight, rightIter.next());
            }

            List<Float> bottoms = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boundsList, 10));
            for (RectF item : boundsList) {
                bottoms.add(item.bottom);
            }
            Iterator<Float> bottomIter = bottoms.iterator();
            if (!bottomIter.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float maxBottom = bottomIter.next();
            while (bottomIter.hasNext()) {
                maxBottom = Math.max(maxBottom, bottomIter.next());
            }

            // Example: bounds (0, 0, 10, 10) and (5, -2, 20, 8) give (0, -2, 20, 10).
            boundsRect = new RectF(minLeft, minTop, maxRight, maxBottom);
        } else {
            // An empty list gives RectF() with all four sides at 0.
            boundsRect = new RectF();
        }

        return boundsRect;
    }
}
