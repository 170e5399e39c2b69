/*
 * Turns a finished group resize into a ResizeStrokesAction and adds it to the presenter's action
 * history. The action gets the presenter's database, canvas controller and stroke source, along
 * with the resized strokes and the new group bounds.
 */
package app.mivinix.editor;

import app.action.stroke.ResizeStrokesAction;
import app.geometry.BaseShape;
import app.input.event.GroupResizeEndEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PageUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditorPresenter session;

    @Override
    public Object invoke(Object eventObject) {
        GroupResizeEndEvent event = (GroupResizeEndEvent) eventObject;
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "it");
            throw null;
        } else {
            List strokeObjectList = event.strokeObjectList;
            // An empty stroke list records nothing. Otherwise the page UUID comes from the first
            // stroke alone, so all strokes in one event are treated as belonging to that page.
            if (!strokeObjectList.isEmpty()) {
                ResizeStrokesAction action = new ResizeStrokesAction(((BaseShape) strokeObjectList.get(0)).pageUuid, this.session.database, this.session.canvasController, this.session.strokeSource, strokeObjectList, event.newGroupBounds);
                this.session.actionHistory.add(action);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    public PageUpdateHandler(EditorPresenter session) {
        super(1);
        this.session = session;
    }
}
