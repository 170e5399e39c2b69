/*
 * Turns each stroke-stop event into an AddStrokeAction and appends it to the presenter's action
 * history. The action is built from the presenter's database, canvas controller and stroke source.
 */
package app.mivinix.editor;

import app.action.stroke.AddStrokeAction;
import app.geometry.BaseShape;
import app.input.event.StrokeStopEvent;

import kotlin.jvm.internal.Intrinsics;

public final class AddStrokeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * The presenter that supplies the action's collaborators and whose history receives it.
     */
    public final EditorPresenter session;

    @Override
    public Object invoke(Object eventObject) {
        StrokeStopEvent event = (StrokeStopEvent) eventObject;
        // A null event fails Kotlin's parameter null check, which throws before any action is
        // built or added.
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "it");
            throw null;
        } else {
            // Each finished stroke is recorded as its own add action, tagged with that stroke's
            // page uuid.
            AddStrokeAction action = new AddStrokeAction(((BaseShape) event.getStrokeObject()).pageUuid, this.session.database, this.session.canvasController, this.session.strokeSource, event.getStrokeObject());
            this.session.actionHistory.add(action);
            return kotlin.Unit.INSTANCE;
        }
    }

    public AddStrokeHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
