package app.canvas;

import android.view.DragEvent;
import android.view.View;

import app.drawing.touch.DragAndDropView2;
import app.stroke.drag.DragGroup;
import app.stroke.drag.DragMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles strokes dragged onto the view and passes drops and drag ends on to the listeners.
 */

public final class DragDropListener implements android.view.View.OnDragListener {
    public final DragAndDropView2 dragAndDropView;

    public DragDropListener(DragAndDropView2 dragAndDropView) {
        if (dragAndDropView == null) {
            Intrinsics.checkNotNullParameter(dragAndDropView, "dragAndDropView");
            throw null;
        }
        this.dragAndDropView = dragAndDropView;
    }

    /** True while a drag started from this view is in progress. Set to false in dispatchDrag(). */
    public boolean draggingFromSelf;

    /** True when a drag started from this view has been dropped on it, but the drag has not ended. */
    public boolean droppedOnSelf;

    /** True when a drop of a drag that started elsewhere has been received, but the drag has not ended. */
    public boolean droppedFromAnother;

    /**
     * The currently dragged group, if any.
     */
    public DragGroup pendingDrop;

    /**
     * Clearing draggingFromSelf here means a later ACTION_DRAG_ENDED skips its drag-end handling
     * after any drop on this view.
     */
    public final void dispatchDrag(DragEvent event, DragMode drag) {
        this.draggingFromSelf = false;
        // The field is read once. The ANOTHER_TO_SELF branch rebuilds the field from this snapshot
        // after the listeners have run.
        DragGroup pendingDrop = this.pendingDrop;

        if (drag == DragMode.ANOTHER_TO_SELF) {
            // Every listener must be a DropHandler, or the cast in the loop throws
            // ClassCastException.
            Iterator<app.stroke.drag.DragDropListener> iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                ((DropHandler) iterator.next()).onDrop(event, drag);
            }

            // A pending group that is not persistent is left as it is.
            if (pendingDrop != null && pendingDrop.isPersistentGroup) {
                // keep only the persistent flag and the strokes
                this.pendingDrop = new DragGroup(pendingDrop.isPersistentGroup,
                        null,
                        pendingDrop.strokeObjectList);
            }

        } else if (drag == DragMode.SELF_TO_SELF && pendingDrop != null) {

            // A SELF_TO_SELF drop with no pending group notifies no listener.
            Iterator<app.stroke.drag.DragDropListener> iterator1 = this.listeners.iterator();

            while (iterator1.hasNext()) {
                ((DropHandler) iterator1.next()).onDropStrokes(pendingDrop, event, drag);
            }

        }

    }

    public final ArrayList<app.stroke.drag.DragDropListener> listeners = new ArrayList<>();
    public kotlin.jvm.functions.Function0<Unit> onDragEnd;
    {
        // A non-null default means onDragEnd.invoke() can be called without a null check.
        this.onDragEnd = UnitSupplier.INSTANCE;
    }

    @Override
    public boolean onDrag(View view, DragEvent event) {
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }
        // A null from the supplier throws NullPointerException on unboxing. On
        // ACTION_DRAG_STARTED, returning false means no further events arrive for that drag.
        boolean isStrokeDraggingMode = this.dragAndDropView.getBooleanValue().invoke();
        if (isStrokeDraggingMode) {
            return false;
        }

        boolean result = true;
        int action = event.getAction();

        if (action == DragEvent.ACTION_DRAG_STARTED) {
            this.droppedOnSelf = false;
            this.droppedFromAnother = false;
            // The drag is accepted if either MIME type is present. The non-short-circuit |
            // evaluates both checks.
            result = event.getClipDescription().hasMimeType(
                    "application/vnd.galvivel.smallsketch2.pts")

                    | event.getClipDescription().hasMimeType(
                    "application/vnd.galvivel.smallsketch.pts");

        } else if (action == DragEvent.ACTION_DROP) {
            DragMode drag;
            // This class never sets draggingFromSelf to true. Code outside must set it when a drag
            // starts from this view.
            if (this.draggingFromSelf) {
                this.droppedOnSelf = true;
                drag = DragMode.SELF_TO_SELF;
            } else {
                this.droppedFromAnother = true;
                drag = DragMode.ANOTHER_TO_SELF;
            }

            this.dispatchDrag(event, drag);

        } else if (action == DragEvent.ACTION_DRAG_ENDED) {
            if (this.draggingFromSelf) {
                // onDragEnd runs only when neither kind of drop was recorded for this drag.
                boolean isDropped = this.droppedOnSelf || this.droppedFromAnother;
                if (!isDropped) {
                    this.onDragEnd.invoke();
                }

                this.draggingFromSelf = false;

                DragGroup pendingDrops = this.pendingDrop;
                if (pendingDrops != null) {

                    Iterator<app.stroke.drag.DragDropListener> iterator = this.listeners.iterator();

                    // The third argument is true only when the drag ended with no drop recorded.
                    while (iterator.hasNext()) {
                        ((DropHandler) iterator.next()).onDragEnded(pendingDrops, event, !isDropped);
                    }
                }

            }
        } else {
            // Every other drag action is answered with false.
            result = false;
        }

        return result;

    }

}
