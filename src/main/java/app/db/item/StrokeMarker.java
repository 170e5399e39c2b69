package app.db.item;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface StrokeMarker {
}
