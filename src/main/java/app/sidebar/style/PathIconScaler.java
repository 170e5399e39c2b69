/*
 * Fits a path drawn in a 24 by 24 box into a target rectangle and returns a scaled and moved copy.
 */
package app.sidebar.style;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Rect;

public class PathIconScaler {

    /**
     * One shared matrix is reset and refilled on each call.
     */
    public static Matrix scaleMatrix = new Matrix();

    public static Path scalePathToRect(Path path, Rect targetRect) {
        int iconWidth = targetRect.width();
        int iconHeight = targetRect.height();

        // 24x24の座標系から対象矩形へ拡大・移動する
        scaleMatrix.reset();
        // Scaling comes before translation, so the offset itself is not scaled. For example, a 48
        // by 48 rect gives a factor of 2.
        scaleMatrix.postScale(iconWidth / 24.0f, iconHeight / 24.0f);
        scaleMatrix.postTranslate(targetRect.left, targetRect.top);
        // The transform is applied to a copy, so the input path is left unchanged.
        Path newPath = new Path(path);
        newPath.transform(scaleMatrix);
        return newPath;
    }
}
