/*
 * Geometry helpers over stroke data, exposed as one shared instance under two names. computeBounds
 * collects every x and y from the shapes' transformed points and returns their bounding box grown
 * by a padding. computeBounds$default serves callers that omit the padding. toPointArray flattens
 * stroke commands into x,y floats.
 */
package app.canvas;

import android.graphics.RectF;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.stroke.cmd.StrokeCmd;

import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StrokeBounds
{
    public static final StrokeBounds instance;
    
    /**
     * If no shape yields a full x/y pair, including when the list is empty, all extremes fall back
     * to 0. The result is then a square of side 2×padding centred on the origin.
     */
    public final RectF computeBounds(final List<? extends PageShape> tmpStrokeObjectList, final float padding) {
        final ArrayList allX = new ArrayList();
        final ArrayList allY = new ArrayList();
        for (final PageShape tmpStrokeObject : tmpStrokeObjectList) {
            final float[] transformedPoints = ((BaseShape) tmpStrokeObject).getTransformedPoints();
            int n = transformedPoints.length;
            // An odd trailing float is dropped: 5 floats give pairs at indices 0 and 2.
            if (this.isOdd(n)) {
                --n;
            }
            // Stepping over 0..n−1 by 2 visits each even index. When n is 0, including a length of
            // 1 trimmed to 0, the range is empty and the shape adds nothing.
            final kotlin.ranges.IntProgression progression = kotlin.ranges.RangesKt.step(new kotlin.ranges.IntRange(0, n - 1), 2);
            final int first = progression.getFirst();
            final int last = progression.getLast();
            final int step = progression.getStep();
            boolean nonEmpty = false;
            checkRange: {
                if (step > 0) {
                    if (first <= last) {
                        nonEmpty = true;
                        break checkRange;
                    }
                }
                else if (first >= last) {
                    nonEmpty = true;
                    break checkRange;
                }
                nonEmpty = false;
            }
            if (nonEmpty) {
                int j = first;
                while (true) {
                    allX.add(transformedPoints[j]);
                    allY.add(transformedPoints[j + 1]);
                    if (j == last) {
                        break;
                    }
                    j += step;
                }
            }
        }
        // Each axis is reduced on its own, and a missing extreme becomes 0; allX and allY gain one
        // value each per pair, so they are empty together.
        final Float smallestX = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>)allX);
        float minX;
        if (smallestX != null) {
            minX = smallestX;
        }
        else {
            minX = 0.0f;
        }
        final Float smallestY = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>)allY);
        float minY;
        if (smallestY != null) {
            minY = smallestY;
        }
        else {
            minY = 0.0f;
        }
        final Float largestX = kotlin.collections.CollectionsKt.maxOrNull((Iterable<Float>)allX);
        float maxX;
        if (largestX != null) {
            maxX = largestX;
        }
        else {
            maxX = 0.0f;
        }
        final Float largestY = kotlin.collections.CollectionsKt.maxOrNull((Iterable<Float>)allY);
        float maxY;
        if (largestY != null) {
            maxY = largestY;
        }
        else {
            maxY = 0.0f;
        }
        // Example: points (10, 20) and (30, 5) with padding 4 give RectF(6, 1, 34, 24).
        return new RectF(minX - padding, minY - padding, maxX + padding, maxY + padding);
    }
    
    public static RectF computeBounds$default(final StrokeBounds instance, List tmpStrokeObjectList, float padding, final int mask) {
        // Bit 0x2 marks the second parameter as omitted, which sets padding to 0; other bits have
        // no effect.
        if ((mask & 0x2) != 0x0) {
            padding = 0.0f;
        }
        return instance.computeBounds(tmpStrokeObjectList, padding);
    }
    
    /**
     * Reads index 0 first, so the list must not be empty. The output holds x then y for each
     * command in order, so n commands give 2n floats.
     */
    public final float[] toPointArray(final List<? extends StrokeCmd> strokeCmdListMoreThan2) {
        final ArrayList outList = new ArrayList();
        final StrokeCmd head = strokeCmdListMoreThan2.get(0);
        outList.add(head.getX());
        outList.add(head.getY());
        final Iterator iterator = kotlin.ranges.RangesKt.until(1, strokeCmdListMoreThan2.size()).iterator();
        while (iterator.hasNext()) {
            final StrokeCmd current = strokeCmdListMoreThan2.get(((IntIterator) iterator).nextInt());
            outList.add(current.getX());
            outList.add(current.getY());
        }
        return kotlin.collections.CollectionsKt.toFloatArray(outList);
    }
    
    public final boolean isOdd(final int n) {
        return n % 2 == 1;
    }
    
    static {
        instance = new StrokeBounds();
    }

    /** The same shared instance, under the name StrokeCommandAdapter uses. */
    public static final StrokeBounds INSTANCE = instance;
}
