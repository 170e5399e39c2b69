package app.touch;

/**
 * Marker interface with no members. The dispatcher's attachToStrokeHandlers list holds this type.
 */
public interface TouchHandler {
}
