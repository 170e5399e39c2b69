/*
 * Fixed float settings for selection scaling, scrolling and dragging. Each getter returns its
 * matching constant.
 */
package app.canvas;

/**
 * 定数とそのゲッター。
 */
public final class SelectionConstants {
    /**
     * Selection scale bounds span 1.0 to 2.0. Nothing in this class clamps any value to that
     * range.
     */
    public static final float SELECTION_SCALE_MIN = 1.0f;

    public static final float SELECTION_SCALE_MAX = 2.0f;

    /**
     * The scroll and drag thresholds are plain numbers here. Their units are fixed by the code
     * that reads them.
     */
    public static final float SCROLL_THRESHOLD = 0.35f;

    public static final float DRAG_THRESHOLD = 0.1f;

    public static final float getSelectionScaleMin() {
        return SELECTION_SCALE_MIN;
    }

    public static final float getDragThreshold() {
        return DRAG_THRESHOLD;
    }

    public static final float getSelectionScaleMax() {
        return SELECTION_SCALE_MAX;
    }

    public static final float getScrollThreshold() {
        return SCROLL_THRESHOLD;
    }
}
