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
        // A null list is rejected by throwing.
        if (strokeObjectList == null) {
            Intrinsics.checkNotNullParameter(strokeObjectList, "strokeObjectList");
            throw null;
        }
        RectF boundsRect;
        // An empty list yields an empty RectF at the origin.
        if (!strokeObjectList.isEmpty()) {
            List<RectF> destination1 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strokeObjectList, 10));

            for (PageShape item : strokeObjectList) {
                // Every element must be a BaseShape, or the cast throws ClassCastException.
                BaseShape baseShape = (BaseShape) item;
                // Bounds are computed only while bounds is null and then stored on the shape, so
                // after a change to its points or matrix they must be reset to null to be
                // recomputed.
                if (baseShape.bounds == null) {
                    // 変換後の点群からBoundsを算出してキャッシュする
                    float[] originalPts = baseShape.originalPts;
                    RectF it;
                    // With fewer than two values the shape gets an empty rect at (0, 0), which
                    // still takes part in the union below.
                    if (originalPts.length < 2) {
                        it = new RectF();
                    } else {
                        // mapPoints works in place, so a copy keeps originalPts untransformed.
                        float[] pts = Arrays.copyOf(originalPts, originalPts.length);
                        Matrix matrix = new Matrix();
                        // matrixValues must hold the nine row-major values that Matrix.setValues
                        // reads.
                        matrix.setValues(baseShape.matrixValues);
                        matrix.mapPoints(pts);
                        List<Float> xList = new ArrayList<>();
                        List<Float> yList = new ArrayList<>();
                        kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(0, pts.length - 2), 2);
                        // Each visited index is read as an x, with its y at the next index; a trailing
                        // unpaired value is skipped.
                        int index = progression.getFirst();
                        int last = progression.getLast();
                        int step = progression.getStep();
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
                        Float minX = CollectionsKt.minOrNull(xList);
                        Float minY = CollectionsKt.minOrNull(yList);
                        Float maxX = CollectionsKt.maxOrNull(xList);
                        Float maxY = CollectionsKt.maxOrNull(yList);
                        // A missing extreme falls back to 0.
                        it = new RectF(minX != null ? minX : 0.0F,
                                minY != null ? minY : 0.0F,
                                maxX != null ? maxX : 0.0F,
                                maxY != null ? maxY : 0.0F);
                    }
                    baseShape.bounds = it;
                }
                RectF bounds = baseShape.bounds;
                if (bounds != null) {
                    destination1.add(bounds);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

            // With at least one shape there is at least one rect, so the empty checks below do not
            // trigger; rects (0, 0, 10, 10) and (5, -2, 20, 8) give a union of (0, -2, 20, 10).
            List<Float> destination2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination1, 10));
            for (RectF item : destination1) {
                destination2.add(item.left);
            }
            Iterator<Float> minIter = destination2.iterator();
            if (!minIter.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float minLeft = minIter.next();
            while (minIter.hasNext()) {
                minLeft = Math.min(minLeft, minIter.next());
            }

            List<Float> destination3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination1, 10));
            for (RectF item : destination1) {
                destination3.add(item.top);
            }
            Iterator<Float> minIter2 = destination3.iterator();
            if (!minIter2.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float minTop = minIter2.next();
            while (minIter2.hasNext()) {
                minTop = Math.min(minTop, minIter2.next());
            }

            List<Float> destination4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination1, 10));
            for (RectF item : destination1) {
                destination4.add(item.right);
            }
            Iterator<Float> maxIter = destination4.iterator();
            if (!maxIter.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float maxRight = maxIter.next();
            while (maxIter.hasNext()) {
                maxRight = Math.max(maxRight, maxIter.next());
            }

            List<Float> destination5 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(destination1, 10));
            for (RectF item : destination1) {
                destination5.add(item.bottom);
            }
            Iterator<Float> maxIter2 = destination5.iterator();
            if (!maxIter2.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            float maxBottom = maxIter2.next();
            while (maxIter2.hasNext()) {
                maxBottom = Math.max(maxBottom, maxIter2.next());
            }

            boundsRect     = new RectF(minLeft, minTop, maxRight, maxBottom);
        } else {
            boundsRect     = new RectF();
        }

        return boundsRect;
    }
}
