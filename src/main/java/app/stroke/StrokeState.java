package app.stroke;

import app.canvas.StrokeEditor;

/**
 * A stroke view bound to the controller that supplies its page's strokes.
 */
public interface StrokeState {
    StrokeEditor getController();

    void setController(StrokeEditor controller);
}
