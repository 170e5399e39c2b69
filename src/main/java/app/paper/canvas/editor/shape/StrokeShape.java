package app.paper.canvas.editor.shape;

/**
 * A stroke of the page that can be taken off it for a while (e.g. while it is dragged).
 */
public interface StrokeShape {
    boolean isDeleted();
}
