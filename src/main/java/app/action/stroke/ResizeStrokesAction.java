/*
 * Scales a group of shapes so that their combined bounds take the size of a target rectangle. The
 * constructor takes the union of the shapes' current bounds as the old bounds. From that it
 * derives the width and height ratios and a matrix that scales around the old bounds' centre.
 * execute applies the matrix to each shape in place and launches ResizeGroupCoroutine. cancel
 * builds a fresh action targeting the old bounds, which re-reads the shapes' now-resized bounds.
 */
package app.action.stroke;

import android.graphics.RectF;

import app.geometry.BaseShape;
import app.geometry.PageShape;
import app.geometry2.ScaleAroundCenter;
import app.geometry2.StrokeBoundsUtil;
import app.stroke.edit.StrokeStore;
import app.stroke.filter.AppParams;
import app.stroke.filter.StrokeSource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import java.util.Iterator;
import java.util.List;

public final class ResizeStrokesAction extends FlagAction {
    public final StrokeStore cmdDatabase;
    public final List<PageShape> strokeObjectList;
    public final float scaleX;
    public final float scaleY;
    public final float[] matrix;
    public final StrokeSource db;
    public final String pageUuid;
    public final RectF oldGroupBounds;
    public final RectF newGroupBounds;
    public final AppParams appParams;

    @Override
    public void start() {
        // start and execute are the same; each call scales the shapes again.
        this.execute();
    }

    /**
     * The new action measures the shapes as they are now. If width went from 100 to 200, its scale
     * is 100/200 = 0.5.
     */
    @Override
    public void cancel() {
        // resizing back to the old bounds undoes the change
        (new ResizeStrokesAction(this.pageUuid, this.cmdDatabase, this.appParams, this.db, this.strokeObjectList, this.oldGroupBounds)).execute();
    }

    @Override
    public void execute() {
        Iterator<PageShape> iterator = this.strokeObjectList.iterator();

        while (iterator.hasNext()) {
            PageShape strokeObject = iterator.next();
            ((BaseShape) strokeObject).transform(matrix);
        }

        // The shapes are already scaled before this coroutine is scheduled on the global scope.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResizeGroupCoroutine(this, null));
    }

    @SuppressWarnings("unchecked")
    public ResizeStrokesAction(String pageUuid, StrokeStore cmdDatabase, AppParams appParams, StrokeSource db, List<? extends PageShape> strokeObjectList, RectF newGroupBoundsAsUCS) {
        super();
        this.pageUuid = pageUuid;
        this.cmdDatabase = cmdDatabase;
        this.appParams = appParams;
        this.db = db;
        this.strokeObjectList = (List<PageShape>) strokeObjectList;
        this.newGroupBounds = newGroupBoundsAsUCS;
        // This is computed once, when the action is built, so later changes to the shapes do not
        // alter the matrix.
        this.oldGroupBounds = StrokeBoundsUtil.unionOfStrokeBounds(this.strokeObjectList);
        // For example, old bounds of 50x20 and new bounds of 100x30 give scaleX 2 and scaleY 1.5.
        // A zero old width or height gives an infinite or NaN factor, since float division does
        // not throw.
        this.scaleX = this.newGroupBounds.width() / this.oldGroupBounds.width();
        this.scaleY = this.newGroupBounds.height() / this.oldGroupBounds.height();
        this.matrix = ScaleAroundCenter.scaleAroundBoundsCenter(this.scaleX, this.scaleY, this.oldGroupBounds);
    }
}
