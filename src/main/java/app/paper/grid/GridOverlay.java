/*
 * Builds one reusable Path with a paper rectangle centred in a container view and an interior grid
 * of lines. Paper size is fixed from display density at construction; the path stays empty until
 * draw or update runs with the view.
 */
package app.paper.grid;

import android.graphics.Path;
import android.util.DisplayMetrics;
import android.view.View;

public class GridOverlay {
    public final float paperWidth;
    public final float paperHeight;

    public final void draw(final View containerView) {
        // A view not yet laid out reports 0 by 0, so the paper is centred on the origin with
        // negative left and top.
        final int w = containerView.getWidth();
        final int h = containerView.getHeight();
            float paperWidth = this.paperWidth;
            float paperHeight = this.paperHeight;
            final Path path;
            float containerWCenter = w / 2.0F;
            float containerHCenter = h / 2.0F;
            path = draw;
            // Reset first so repeated calls replace the grid instead of stacking copies into the
            // same Path.
            path.reset();
            final float pw2 = paperWidth / 2.0F;
            final float ph2 = paperHeight / 2.0F;
            final float pl = containerWCenter - pw2;
            final float pt = containerHCenter - ph2;
            final float pr = containerWCenter + pw2;
            final float pb = containerHCenter + ph2;
            // paper overlay bounds
            path.moveTo(pl, pt);
            path.lineTo(pr, pt);
            path.lineTo(pr, pb);
            path.lineTo(pl, pb);
            path.close();

            // vertical lines
            float columnWidth = paperWidth / 58.0F;
            // i runs 1 to 57: interior lines only, since the outline already forms the outer edges
            // of the 58 columns.
            for (int i = 1; i < 58; i++) {
                float x = columnWidth * i + pl;
                path.moveTo(x, pt);
                path.lineTo(x, pb);
            }

            // horizontal lines
            float rowHeight = paperHeight / 41.0F;
            for (int i = 1; i < 41; i++) {
                float y = rowHeight * i + pt;
                path.moveTo(pl, y);
                path.lineTo(pr, y);
            }
    }

    public final Path draw = new Path();
    /** The same path as draw: the paper outline and its grid. */
    public final Path borderPath = draw;

    public GridOverlay(final DisplayMetrics metrics) {
        float baseDensity = metrics.densityDpi;
        // densityDpi counts dots per inch, so these are pixel sizes; at 160 dpi they are 1870.4 by
        // 1323.2.
        paperWidth = 11.69f * baseDensity;
        paperHeight = 8.27f * baseDensity;
    }

    /** Rebuilds the outline and grid for the container's current size. */
    public final void update(final View containerView) {
        draw(containerView);
    }
}
