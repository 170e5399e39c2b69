package app.canvas;

import com.galvivel.lib.mivinix.DragAndDropView;

import d.e.b.i;
import d.k;

public final class ClearSelectionLambda extends i implements d.e.a.a_2 {
    public final DragAndDropView dragAndDropView;

    public ClearSelectionLambda(DragAndDropView dragAndDropView) {
        super(0);
        this.dragAndDropView = dragAndDropView;
    }

    @Override
    public final Object b() {
        // The selection is cleared before the full-canvas refresh is requested, so the refresh
        // sees it cleared.
        this.dragAndDropView.getClearTmpGroupOrPersistentGroupSelection().b();
        this.dragAndDropView.getRequestRefreshCanvasAll().b();
        return k.a;
    }

}
