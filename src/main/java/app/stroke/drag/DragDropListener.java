package app.stroke.drag;

import android.view.DragEvent;

/**
 * Receives what app.canvas.DragDropListener dispatches: a drop from another app or window, a drop
 * of this view's own dragged group, and the end of a drag that started here.
 */
public interface DragDropListener {

    void onDrop(DragEvent event, DragMode dropType);

    void onDropStrokes(DragGroup kind, DragEvent event, DragMode dropType);

    void onDragEnded(DragGroup kind, DragEvent event, boolean returnToOriginalPlace);
}
