/*
 * Builds the sidebar's drawing resources once in the constructor. These are a single Finder layout
 * model for the given view size, the two paints passed in, and two icon paths. One PathParser
 * parses both paths from IconPaths, bucket first and then trash, so the array order follows that
 * sequence. Nothing here changes after construction.
 */
package app.sidebar;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;

import app.drawing.path.IconPaths;
import app.drawing.path.PathParser;

public class SidebarIconSet {
    public final SidebarLayoutModel[] layoutModels;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Path[] iconPaths;

    public SidebarIconSet(Context context, int viewWidth, int viewHeight, Paint fillPaint, Paint strokePaint) {
        layoutModels = new SidebarLayoutModel[]{
                new FinderSidebarModel(context, viewWidth, viewHeight)
        };

        this.fillPaint = fillPaint;
        this.strokePaint = strokePaint;
        PathParser pathParser = new PathParser();

        iconPaths = new Path[]{
                pathParser.parse(IconPaths.bucketPath),
                pathParser.parse(IconPaths.trashPath),
        };
    }
}
