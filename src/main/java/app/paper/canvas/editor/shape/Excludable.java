package app.paper.canvas.editor.shape;

/**
 * A shape that can be left out of drawing and selection for a while (e.g. while it is dragged).
 */
public interface Excludable {
    boolean isExcluded();
}
