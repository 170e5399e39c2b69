/*
 * Declares CanvasEventSink, an interface with no members.
 */
package app.canvas;

public interface CanvasEventSink
{
}
