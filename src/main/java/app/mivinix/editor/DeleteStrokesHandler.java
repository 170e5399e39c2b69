/*
 * Forwards the stroke list of each stroke-delete event to the presenter's executeTransferAction.
 * The handler keeps no state besides the presenter.
 */
package app.mivinix.editor;

import app.input.event.StrokeDeleteEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteStrokesHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditorPresenter session;

    @Override
    public Object invoke(Object eventObject) {
        // A value that is not a StrokeDeleteEvent throws ClassCastException. A null value fails
        // the Kotlin parameter check before the presenter is called.
        StrokeDeleteEvent event = (StrokeDeleteEvent) eventObject;
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "it");
            throw null;
        } else {
            // Deleted strokes go to executeTransferAction as one list, with no empty check here.
            this.session.executeTransferAction(event.strokeObjectList);
            return kotlin.Unit.INSTANCE;
        }
    }

    public DeleteStrokesHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
