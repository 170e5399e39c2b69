/*
 * Zero-argument Kotlin function bound to one drag-and-drop view: invoking it clears that view's
 * temporary or persistent group selection, then requests a refresh of the whole canvas, and
 * returns Unit.
 */
package app.canvas;

import com.galvivel.lib.mivinix.DragAndDropView;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearSelectionLambda extends Lambda implements kotlin.jvm.functions.Function0 {
    public final DragAndDropView dragAndDropView;

    public ClearSelectionLambda(DragAndDropView dragAndDropView) {
        super(0);
        this.dragAndDropView = dragAndDropView;
    }

    @Override
    public final Object invoke() {
        this.dragAndDropView.getClearTmpGroupOrPersistentGroupSelection().invoke();
        this.dragAndDropView.getRequestRefreshCanvasAll().invoke();
        return Unit.INSTANCE;
    }

}
