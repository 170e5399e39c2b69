/*
 * Lazy initializer behind GroupAction.strokeObjects. It looks up each uuid in the StrokeStore's
 * strokes map, keeping list order, skipping uuids with no stroke and repeating duplicates. Lazy
 * runs it only once, so strokes added later are not seen.
 */
package app.action.stroke;

import app.geometry.PageShape;
import app.stroke.filter.StrokeSource;
import app.stroke.filter.StrokeStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class ResolveStrokesFunction extends Lambda implements Function0 {
    public final GroupAction action;

    public ResolveStrokesFunction(GroupAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        StrokeSource db = GroupAction.getDatabase(action);
        List<String> strokeObjectUuids = GroupAction.getStrokeObjectUuids(action);
        ArrayList strokeObjectList = new ArrayList();

        for (String uuid : strokeObjectUuids) {
            // db must be a StrokeStore; for example, uuids [a, x, a] with x absent give [strokeA,
            // strokeA].
            PageShape strokeObject =
                    ((StrokeStore)db).strokes.get(uuid);
            if (strokeObject != null) {
                strokeObjectList.add(strokeObject);
            }
        }
        return strokeObjectList;
    }
}
