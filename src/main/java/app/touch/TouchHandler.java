package app.touch;

/**
 * Marker interface with no members. The dispatcher's strokes list holds this type.
 */
public interface TouchHandler {
}
