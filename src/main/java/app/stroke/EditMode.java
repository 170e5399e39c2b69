package app.stroke;

/**
 * STROKE builds a path from touch points; ERASER sends them to eraseStrokesAt.
 */
public enum EditMode {

    STROKE,
    ERASER
}
