/*
 * Builds a GroupableStroke from raw fields and, on execute(), adds it to the StrokeStore only,
 * writing no command record. Because it is a BaseAction, ActionHistory.add() runs it without
 * recording it, and cancel() does nothing, so the stroke is not removed again.
 */
package app.action.stroke;

import app.geometry.GroupableStroke;
import app.geometry.PageShape;
import app.stroke.filter.StrokeSource;
import app.stroke.filter.StrokeStore;

/**
 * This adds a stroke to
 * a local database only.
 */
public final class NewStrokeAction extends BaseAction {

    public final StrokeSource db;
    public final PageShape strokeObject;

    public NewStrokeAction(StrokeSource db, String pageUuid,
                           String uuid, float [] pointList,
                           int color, String groupUuid, int epochPage) {
        this.db = db;
        this.strokeObject =
                new GroupableStroke(pageUuid, uuid, pointList, color,
                        groupUuid, epochPage, null, 64);
    }

    @Override
    public void start() {

    }

    @Override
    public void execute() {
        ((StrokeStore) db).addStroke(strokeObject);
    }

    @Override
    public void cancel() {

    }

}
