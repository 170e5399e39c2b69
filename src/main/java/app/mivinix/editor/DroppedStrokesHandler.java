/*
 * Records each non-empty stroke drop as one batch action in the editor session's action history.
 * The action is built from the session's database, canvas controller and stroke source.
 */
package app.mivinix.editor;

import app.action.stroke.StrokeBatchAction;
import app.geometry.BaseShape;
import app.input.event.DroppedStrokeEndEvent;

import kotlin.jvm.internal.Intrinsics;

public final class DroppedStrokesHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditorPresenter session;

    @Override
    public Object invoke(Object eventObject) {
        DroppedStrokeEndEvent event = (DroppedStrokeEndEvent) eventObject;
        // A null event throws from the Kotlin not-null parameter check instead of being ignored.
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "it");
            throw null;
        } else {
            // An empty drop records nothing. The page uuid comes from the first stroke, so all
            // dropped strokes are taken to share one page.
            if (!event.strokeObjectList.isEmpty()) {
                StrokeBatchAction action = new StrokeBatchAction(((BaseShape) event.strokeObjectList.get(0)).pageUuid, this.session.database, this.session.canvasController, this.session.strokeSource, event.strokeObjectList);
                this.session.actionHistory.add(action);
            }
            // Unit is returned because Function1 must yield an object; the drop has no result of
            // its own.
            return kotlin.Unit.INSTANCE;
        }
    }

    public DroppedStrokesHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
