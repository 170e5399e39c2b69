package app.util;

import android.os.Build;
import android.view.MotionEvent;

/**
 * Small helpers for input events and point arrays.
 */
public final class InputUtils {

    /** True when the event's acting pointer is a finger. */
    public static boolean isFingerEvent(MotionEvent event) {
        return event.getToolType(event.getActionIndex()) == MotionEvent.TOOL_TYPE_FINGER;
    }

    /** True when the event's acting pointer is a stylus (pen tip or eraser end). */
    public static boolean isPenEvent(MotionEvent event) {
        int toolType = event.getToolType(event.getActionIndex());
        return toolType == MotionEvent.TOOL_TYPE_STYLUS || toolType == MotionEvent.TOOL_TYPE_ERASER;
    }

    /** Drag and drop permissions (and global drags) exist from API 24 on. */
    public static boolean shouldRequestDragAndDropPermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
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
