/*
 * Turns a page's stroke map into a thumbnail: it draws the strokes into a bitmap the size of the
 * item view, saves it as a PNG file and loads that file back into the view. Work only runs while
 * the view's model still holds the same page id, the view has a positive width and height, and
 * thumbnail building is not cancelled. Otherwise nothing is drawn. The strokes are fitted into the
 * bitmap by a matrix built from the layer's bounds. Every entry's mapped points go into one path,
 * which is drawn with a single stroke paint.
 */
package app.finder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import app.geometry2.PaintFactory;
import app.pagecache.ScaledLayer;
import app.pagecache.entry.PageEntry;
import app.draw.PathUtils;
import app.geometry.MatrixUtils;

import com.galvivel.app.mivinix.finder.PageItemView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StrokeThumbnailRenderer extends Lambda implements Function2 {
    /**
     * Supplies the page model, the size, the thumbnail location and the stroke color, and receives
     * the decoded bitmap.
     */
    public final PageItemView itemView;

    public StrokeThumbnailRenderer(final PageItemView itemView) {
        super(2);
        this.itemView = itemView;
    }

    @Override
    public Object invoke(Object pageUuidArg, Object strokeMapArg) {
        String pageUuid = (String) pageUuidArg;
        HashMap strokeMap = (HashMap) strokeMapArg;
        Intrinsics.checkParameterIsNotNull(pageUuid, "pageUuid");
        Intrinsics.checkParameterIsNotNull(strokeMap, "strokeMap");
        StrokeSession session = this.itemView.getItemModel();
        // If the view has been rebound to another page, or has no size yet, the stroke map is
        // ignored and only Unit is returned.
        if (Intrinsics.areEqual(session != null ? session.pageUuid : null, pageUuid) && this.itemView.getWidth() > 0 && this.itemView.getHeight() > 0 && !this.itemView.getCancelThumbnailBuilding()) {
            PageItemView view = this.itemView;
            // The directory and file name come from the view, page id and current size, and the
            // same file is later decoded back.
            Pair<File, String> pathPair = PageItemView.thumbnailPathOf(view, pageUuid, view.getWidth(), this.itemView.getHeight());
            File directory = pathPair.getFirst();
            String fileName = pathPair.getSecond();
            File thumbnailFile = new File(directory, fileName);
            int strokeColor = PageItemView.strokeColor;
            float width = (float) this.itemView.getWidth();
            float height = (float) this.itemView.getHeight();
            ScaledLayer layer = new ScaledLayer(strokeMap, strokeColor, thumbnailFile, width, height);
            // The layer's width and height are truncated to int for the bitmap size.
            Bitmap bitmap = Bitmap.createBitmap((int) layer.width, (int) layer.height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            float originX = layer.bounds[0];
            float originY = layer.bounds[1];
            float canvasWidth = (float) canvas.getWidth();
            float canvasHeight = (float) canvas.getHeight();
            float[] bounds = layer.bounds;
            float left = bounds[0];
            float top = bounds[1];
            // Fit the stroke bounds into the canvas and center them.
            float scale = Math.min(canvasWidth / (bounds[2] - left), canvasHeight / (bounds[3] - top));
            bounds = layer.bounds;
            float scaledWidth = (bounds[2] - bounds[0]) * scale;
            float scaledHeight = (bounds[3] - bounds[1]) * scale;
            float offsetX = (canvasWidth - scaledWidth) / 2f;
            float offsetY = (canvasHeight - scaledHeight) / 2f;
            float[] scaleMatrix = new float[]{scale, 0f, 0f, 0f, scale, 0f, 0f, 0f, 1f};
            // The three arrays are row-major 3x3 matrices: a centering translation, the uniform
            // scale, and a shift by minus the bounds origin. Their product feeds Matrix.setValues,
            // which reads nine row-major values.
            float[] values = MatrixUtils.times(new float[]{1f, 0.0F, offsetX, 0.0F, 1f, offsetY, 0.0F, 0.0F, 1f}, scaleMatrix, new float[]{1f, 0f, originX * -1f, 0f, 1f, originY * -1f, 0f, 0.0F, 1f});
            Matrix matrix = new Matrix();
            matrix.setValues(values);
            Path path = new Path();
            Paint paint = PaintFactory.createPaint(layer.color, layer.dpi);
            // The line width grows and shrinks with the fit scale.
            paint.setStrokeWidth(scale * 1f);
            Iterator iterator = layer.entries.values().iterator();

            while (iterator.hasNext()) {
                PageEntry entry = (PageEntry) iterator.next();
                entry.isReady();
                // Matrix.mapPoints rewrites the array in place, so a copy keeps the entry's stored
                // points unchanged.
                float[] points = entry.points.clone();
                matrix.mapPoints(points);
                // Each entry is appended to the shared path rather than drawn on its own.
                PathUtils.addPoints(path, points, false);
            }

            canvas.drawPath(path, paint);
            FilterOutputStream stream = null;

            try {
                // Any failure while opening or compressing is swallowed, and the stream is closed
                // in finally only if it was opened.
                stream = new BufferedOutputStream(new FileOutputStream(layer.file));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception ignored) {
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            // Success is judged only by the file existing; the view is then given the decoded
            // bitmap and redrawn.
            if (thumbnailFile.exists()) {
                PageItemView.assignBitmap(this.itemView, BitmapFactory.decodeFile(thumbnailFile.getAbsolutePath()));
                this.itemView.invalidate();
            }
        }
        return Unit.INSTANCE;
    }
}
