package app.touch.simplify;

import java.util.ArrayList;
import java.util.List;

public class PathSimplifier {
    /**
     * Ramer–Douglas–Peucker: keeps the first and last point, and recursively keeps any point
     * farther than tolerance from the line between them. The result is appended to list2.
     */
    public static void simplify(List<PathPoint> list, double tolerance, List<PathPoint> list2) {
        // Fewer than two points are copied unchanged.
        if (list.size() < 2) {
            list2.addAll(list);
            return;
        }
        // find the point farthest from the line between the first and the last point
        int lastIndex = list.size() - 1;
        double simplifier = 0;
        int i = 0;
        for (int index = 1; index < lastIndex; index++) {
            PathPoint currentPoint = list.get(index);
            PathPoint startPoint = list.get(0);
            PathPoint endPoint = list.get(lastIndex);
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
            // This is the perpendicular distance, not its square. Example: start (0,0), end (10,0)
            // and point (5,2) give term 5 and distance 2.
            double squaredHypot = Math.hypot(startDx - dx * term, startDy - term * dy);
            if (squaredHypot > simplifier) {
                simplifier = squaredHypot;
                i = index;
            }
        }

        if (simplifier > tolerance) {
            ArrayList<PathPoint> firstRangeSimplified = new ArrayList<>();
            ArrayList<PathPoint> secondRangeSimplified = new ArrayList<>();

            List<PathPoint> pointsInFirstRange = list.subList(0, i + 1);
            List<PathPoint> pointsInSecondRange = list.subList(i, list.size());

            simplify(pointsInFirstRange, tolerance, firstRangeSimplified);
            simplify(pointsInSecondRange, tolerance, secondRangeSimplified);

            // Both halves share the point at i. Dropping the first half's last element keeps that
            // point only once.
            list2.addAll(firstRangeSimplified.subList(0, firstRangeSimplified.size() - 1));
            list2.addAll(secondRangeSimplified);

            if (list2.size() < 2) {
                list2.addAll(list);
            }
        } else {
            list2.add(list.get(0));
            list2.add(list.get(list.size() - 1));
        }
    }

    /**
     * simplify never reads this field; callers pass the tolerance in.
     */
    public static double tolerance = 0.4;
}
