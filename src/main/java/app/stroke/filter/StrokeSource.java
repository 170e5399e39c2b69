/*
 * Empty marker interface with no methods; StrokeStore implements it.
 */
package app.stroke.filter;

public interface StrokeSource {
}
