/*
 * Classifies two points as SAME, NEAR or NORMAL by their per-axis distance multiplied by
 * pixcelPerInch, testing the tighter threshold first.
 */
package app.stroke.proximity;

public class PointProximity {
    public static float nearThreshold = 2;
    public static float sameThreshold = 0.05f;

    public static ProximityLevel classify(float x1, float y1, float x2, float y2, float pixcelPerInch) {
        float diffX = Math.abs(x1 - x2) * pixcelPerInch;
        float diffY = Math.abs(y1 - y2) * pixcelPerInch;
        // Both axes must be under a threshold. For example, scaled diffs of 1 and 3 give NORMAL,
        // and diffs of 1 and 1.5 give NEAR.
        if (diffX < sameThreshold && diffY < sameThreshold) {
            return ProximityLevel.SAME;
        }
        if (diffX < nearThreshold && diffY < nearThreshold) {
            return ProximityLevel.NEAR;
        }
        return ProximityLevel.NORMAL;

    }

}
