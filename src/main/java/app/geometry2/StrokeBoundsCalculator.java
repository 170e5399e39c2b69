package app.geometry2;

import android.graphics.RectF;

import app.geometry.BaseShape;
import app.geometry.PageShape;

import d.e.b.h;

import java.util.ArrayList;
import java.util.List;

/**
 * StrokeObjectからBounds値を算出するヘルパー群
 */
public final class StrokeBoundsCalculator {
    /**
     * Shared stateless instance.
     */
    public static final StrokeBoundsCalculator INSTANCE = new StrokeBoundsCalculator();

    /**
     * Unlike StrokeBoundsUtil, this reads points fresh on every call and caches nothing; every
     * element must be a BaseShape.
     */
    public final RectF boundsWithPadding(List<? extends PageShape> tmpStrokeObjectList, float padding) {
        if (tmpStrokeObjectList == null) {
            h.a("tmpStrokeObjectList");
            throw null;
        } else {
            List<Float> xPointList = new ArrayList<>();
            List<Float> yPointList = new ArrayList<>();

            for (PageShape element : tmpStrokeObjectList) {
                float[] pts = ((BaseShape) element).getTransformedPoints();
                // 奇数個の場合は最後の値を無視する
                int pointCount = pts.length;
                if (pts.length % 2 == 1) {

                    pointCount = pts.length - 1;
                }

                // Shapes with no complete pair are skipped by the range checks below.
                d.f.b_2 progression = d.f.e_2.a(new d.f.d_2(0, pointCount - 1), 2);
                int index = progression.a_4;
                int last = progression.b;
                int step = progression.c;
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
                    if (index == last) {
                        break;
                    }

                    index += step;
                }
            }

            // With no points at all, every extreme falls back to 0, giving a square of side 2 *
            // padding around the origin.
            Float minX = d.a.d_2.b(xPointList);
            float left = minX != null ? minX : 0.0F;
            Float minY = d.a.d_2.b(yPointList);
            float top = minY != null ? minY : 0.0F;
            Float maxX = d.a.d_2.a(xPointList);
            float right = maxX != null ? maxX : 0.0F;
            Float maxY = d.a.d_2.a(yPointList);
            float bottom = maxY != null ? maxY : 0.0F;
            // Padding widens every side; points (1, 2) and (4, 6) with padding 1 give (0, 1, 5,
            // 7).
            return new RectF(left - padding, top - padding, right + padding, bottom + padding);
        }
    }

    /**
     * Only the mask bit of value 2 matters; when set, padding becomes 0 and the passed value is
     * ignored.
     */
    public static RectF boundsWithPadding$default(StrokeBoundsCalculator calculator, List list, float padding, int mask) {
        if ((mask & 2) != 0) {
            padding = 0.0F;
        }

        return calculator.boundsWithPadding(list, padding);
    }
}
