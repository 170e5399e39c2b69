package app.drawing.touch;

/**
 * A drag-and-drop view which provides hit-testing and tells whether dragging is enabled.
 */
public interface DragAndDropView2 extends BooleanProvider {

  /** @return Whether the given point hits the view. */
  public boolean hitTest(float x, float y);

  /** @return Whether dragging is currently enabled. */
  public boolean isDragEnabled();
}
