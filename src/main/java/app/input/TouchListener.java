/*
 * Marker type with no methods; TouchDispatcher casts its listener to TouchTracker.
 */
package app.input;

public interface TouchListener {
}
