package app.util;

import android.graphics.Path;
import android.os.Build;
import android.view.MotionEvent;

import app.geometry.MatrixUtils;

/**
 * Small helpers for input events, point arrays and paths.
 */
public final class Coroutines {

    /** True when the event's acting pointer is a finger. */
    public static boolean isFingerEvent(MotionEvent event) {
        return event.getToolType(event.getActionIndex()) == MotionEvent.TOOL_TYPE_FINGER;
    }

    /** True when the event's acting pointer is a stylus (pen tip or eraser end). */
    public static boolean isPenEvent(MotionEvent event) {
        int toolType = event.getToolType(event.getActionIndex());
        return toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER;
    }

    /** 3x3 row-major product, left to right. */
    public static float[] multiply(float[]... matrices) {
        return MatrixUtils.times(matrices);
    }

    /** Appends the x,y pairs of pts to path as one polyline, closed if close is true. */
    public static void addPolyline(Path path, float[] pts, boolean close) {
        if (pts.length < 2) {
            return;
        }
        path.moveTo(pts[0], pts[1]);
        for (int i = 2; i + 1 < pts.length; i += 2) {
            path.lineTo(pts[i], pts[i + 1]);
        }
        if (close) {
            path.close();
        }
    }

    /** Drag and drop permissions (and global drags) exist from API 24 on. */
    public static boolean shouldRequestDragAndDropPermissions() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /** Parses comma-separated floats; null or blank text gives an empty array. */
    public static float[] parsePoints(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new float[0];
        }
        String[] parts = text.split(",");
        float[] pts = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            pts[i] = Float.parseFloat(parts[i].trim());
        }
        return pts;
    }
}
