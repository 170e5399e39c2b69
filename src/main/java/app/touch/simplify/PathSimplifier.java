package app.touch.simplify;

import java.util.ArrayList;
import java.util.List;

public class PathSimplifier {
    /**
     * Ramer–Douglas–Peucker: keeps the first and last point, and recursively keeps any point
     * farther than tolerance from the line between them. The kept points are appended to result.
     */
    public static void simplify(List<PathPoint> points, double tolerance, List<PathPoint> result) {
        // Fewer than two points are copied unchanged.
        if (points.size() < 2) {
            result.addAll(points);
            return;
        }
        // find the point farthest from the line between the first and the last point
        int lastIndex = points.size() - 1;
        double maxDistance = 0;
        int farthestIndex = 0;
        for (int index = 1; index < lastIndex; index++) {
            PathPoint currentPoint = points.get(index);
            PathPoint startPoint = points.get(0);
            PathPoint endPoint = points.get(lastIndex);
            double dx = endPoint.x - startPoint.x;
            double dy = endPoint.y - startPoint.y;
            // When the first and last points coincide, length is 0 and the measure becomes the
            // plain distance from the start point.
            double length = Math.hypot(dx, dy);
            if (length > 0) {
                dx /= length;
                dy /= length;
            }
            double startDx = currentPoint.x - startPoint.x;
            double startDy = currentPoint.y - startPoint.y;
            double term = dx * startDx + dy * startDy;
            // This is the perpendicular distance. Example: start (0,0), end (10,0)
            // and point (5,2) give term 5 and distance 2.
            double distance = Math.hypot(startDx - dx * term, startDy - term * dy);
            if (distance > maxDistance) {
                maxDistance = distance;
                farthestIndex = index;
            }
        }

        if (maxDistance > tolerance) {
            ArrayList<PathPoint> firstRangeSimplified = new ArrayList<>();
            ArrayList<PathPoint> secondRangeSimplified = new ArrayList<>();

            List<PathPoint> pointsInFirstRange = points.subList(0, farthestIndex + 1);
            List<PathPoint> pointsInSecondRange = points.subList(farthestIndex, points.size());

            simplify(pointsInFirstRange, tolerance, firstRangeSimplified);
            simplify(pointsInSecondRange, tolerance, secondRangeSimplified);

            // Both halves share the point at farthestIndex. Dropping the first half's last element
            // keeps that point only once.
            result.addAll(firstRangeSimplified.subList(0, firstRangeSimplified.size() - 1));
            result.addAll(secondRangeSimplified);

            if (result.size() < 2) {
                result.addAll(points);
            }
        } else {
            result.add(points.get(0));
            result.add(points.get(points.size() - 1));
        }
    }

    /**
     * simplify never reads this field; callers pass the tolerance in.
     */
    public static double tolerance = 0.4;
}
