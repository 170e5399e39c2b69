/*
 * Marks canvas state as a kind of stroke state, adding no members.
 */
package app.canvas;

import app.stroke.StrokeState;

public interface CanvasState extends StrokeState {

}
