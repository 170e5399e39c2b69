package app.action.stroke;

import app.geometry.PageShape;
import app.stroke.filter.StrokeSource;
import app.stroke.filter.StrokeStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * The same lookup as ResolveStrokesFunction, done for a RemoveStrokesAction. db must be a StrokeStore,
 * uuids with no stroke are skipped, and duplicate uuids repeat.
 */
public final class ResolveGroupStrokesFunction extends Lambda implements Function0 {
    public final RemoveStrokesAction action;

    public ResolveGroupStrokesFunction(RemoveStrokesAction action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        StrokeSource db = RemoveStrokesAction.getDb(action);
        List<String> strokeObjectUuids = RemoveStrokesAction.getStrokeObjectUuids(action);
        ArrayList strokeObjectList = new ArrayList();

        for (String uuid : strokeObjectUuids) {
            PageShape strokeObject =
                    ((StrokeStore)db).strokes.get(uuid);
            if (strokeObject != null) {
                strokeObjectList.add(strokeObject);
            }
        }
        return strokeObjectList;
    }
}
