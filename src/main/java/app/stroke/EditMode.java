package app.stroke;

/**
 * STROKE builds a path from touch points; ERASER sends them to moveStrokes.
 */
public enum EditMode {

    STROKE,
    ERASER
}
