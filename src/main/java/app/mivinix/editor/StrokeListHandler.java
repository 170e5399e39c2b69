/*
 * Records a finished stroke drag as a MoveStrokesAction in the presenter's action history. The
 * action is built from the presenter's database, canvas controller and stroke source, the moved
 * strokes, and the drag's start and stop points.
 */
package app.mivinix.editor;

import app.action.stroke.MoveStrokesAction;
import app.geometry.BaseShape;
import app.input.event.StrokesMoveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class StrokeListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditorPresenter session;

    @Override
    public Object invoke(Object eventObject) {
        StrokesMoveEvent event = (StrokesMoveEvent) eventObject;
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "it");
            throw null;
        } else {
            // An empty move records nothing. Otherwise the page UUID of the first stroke alone is
            // used for the whole action.
            if (!event.strokeObjectList.isEmpty()) {
                MoveStrokesAction action = new MoveStrokesAction(((BaseShape) event.strokeObjectList.get(0)).pageUuid, this.session.database, this.session.canvasController, this.session.strokeSource, event.strokeObjectList, event.startPointAsUcs, event.stopPointAsUcs);
                this.session.actionHistory.add(action);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public StrokeListHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
