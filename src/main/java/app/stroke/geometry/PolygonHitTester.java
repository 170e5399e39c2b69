/*
 * Tests points against a polygon given as flat (x, y) float pairs. The constructor truncates each
 * vertex to int and stores the vertices in parallel arrays. It also finds their extremes, though
 * only into a local Rect. containsAll truncates each test point the same way and runs an even-odd
 * ray cast. It returns true only when every point falls inside, and stops at the first point that
 * does not.
 */
package app.stroke.geometry;

import android.graphics.Rect;

import app.stroke.edit.Geometry;

public class PolygonHitTester implements Geometry {
    /**
     * ys[i] and xs[i] form vertex i, and count equals their length. The edge loop in containsAll
     * walks all count vertices.
     */
    public int[] ys;
    public int count;
    public int[] xs;

    public boolean containsAll(float[] points) {
        // A trailing unpaired value is ignored, and an empty array returns true because no point
        // fails. A polygon with no vertices gives 0 crossings, so any point is outside.
        int pointCount = points.length / 2;
        int pointIndex = 0;

        for(; pointIndex < pointCount; ++pointIndex) {
            float pointX = points[pointIndex * 2];
            float pointY = points[pointIndex * 2 + 1];
            int x = (int)pointX;
            int y = (int)pointY;
            int crossings = 0;
            // Starting previous at the last vertex makes the first edge the closing edge from the
            // last vertex back to vertex 0.
            int previous = this.count - 1;

            // Ray casting: counts the polygon edges crossed to the left of the point
            for(int current = 0; current < this.count; previous = current++) {
                // One endpoint must lie strictly below y and the other at or above it. This counts
                // a vertex shared by two edges only once and skips horizontal edges, so edgeHeight
                // below is never 0.
                if (this.ys[current] < y && this.ys[previous] >= y || this.ys[previous] < y && this.ys[current] >= y) {
                    int edgeX = this.xs[current];
                    int edgeHeight = this.ys[previous] - this.ys[current];
                    int offsetY = y - this.ys[current];
                    // The x where the edge meets the horizontal line through the point. For the
                    // square (0,0), (10,0), (10,10), (0,10) and the point (5, 5), the edges give
                    // crossings at x = 0 and x = 10. Only 0 lies left of 5, so the count is 1 and
                    // the point is inside.
                    float crossingX = edgeX + (float) offsetY / edgeHeight * (this.xs[previous] - this.xs[current]);
                    if (crossingX < x) {
                        ++crossings;
                    }
                }
            }

            // An even count puts the point outside, and one outside point makes the whole test
            // false.
            if (crossings % 2 == 0) {
                return false;
            }
        }

        return true;
    }

    public PolygonHitTester(float[] points) {
        int pointCount = points.length / 2;
        int[] xs = new int[pointCount];
        int[] ys = new int[pointCount];
        int index = 0;

        for(; index < pointCount; ++index) {
            xs[index] = (int)points[index * 2];
            ys[index] = (int)points[index * 2 + 1];
        }

        this.xs = xs;
        this.ys = ys;
        this.count = xs.length;
        // left, right, top and bottom are the extremes of the truncated vertices, each staying 0
        // when there are no vertices.
        int left = 0;
        if (xs.length != 0) {
            left = xs[0];
            for (int i = 1; i < xs.length; i++) {
                left = Math.min(left, xs[i]);
            }
        }
        int right = 0;
        if (xs.length != 0) {
            right = xs[0];
            for (int i = 1; i < xs.length; i++) {
                right = Math.max(right, xs[i]);
            }
        }
        int top = 0;
        if (ys.length != 0) {
            top = ys[0];
            for (int i = 1; i < ys.length; i++) {
                top = Math.min(top, ys[i]);
            }
        }
        int bottom = 0;
        if (ys.length != 0) {
            bottom = ys[0];
            for (int i = 1; i < ys.length; i++) {
                bottom = Math.max(bottom, ys[i]);
            }
        }
        Rect bounds = new Rect(left, top, right, bottom);
    }
}
