/*
 * Levels returned by PointProximity.classify, from closest to farthest.
 */
package app.stroke.proximity;

public enum ProximityLevel {
    SAME,
    NEAR,
    NORMAL,
}
