/*
 * Lays out three tool icons, pen, eraser and selection, in one row from originX, and builds their
 * icon paths. All positions are fixed in the constructor. Each slot sits iconSize + gap to the
 * right of the previous one, and gap is minus a fifth of the icon size, so neighbouring icons
 * overlap. appendIcon parses SVG path data, fits it to an icon-sized square at a given corner,
 * caches the result by that corner and adds it to a target Path. mode, selected and
 * selectionHidden are mutable state.
 */
package app.pen.tool;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import app.drawing.path.PathParser;
import app.drawing.path.PathUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ToolButtonModel implements ToolModel {
    public enum ToolMode {
        PEN,
        ERASER,
        SELECTION,
    }

    public boolean selected;
    public final RectF bounds;
    public final float iconSize;
    public final float originX;
    public final float iconWidth;
    public ToolMode mode;
    public final Path path = new Path();
    /**
     * Gains one entry per distinct corner; nothing here removes entries.
     */
    public final HashMap<String, Path> iconCache;

    /**
     * Rejects null through the Kotlin check; the public mode field itself can still be assigned
     * directly.
     */
    public final void setMode(ToolMode value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        mode = value;
    }

    public final float startX;
    public final float gap;
    public final float firstSlotX;
    public final float secondSlotX;
    /** The x positions of the pen, eraser and selection icons. */
    public final float penX, eraserX, selectionX;
    public boolean selectionHidden;

    public ToolButtonModel(float iconSize, float originX, ToolMode toolMode) {
        this.iconSize = iconSize;
        this.originX = originX;
        this.mode = toolMode;
        // iconWidth equals iconSize, so icons are square and the bar is one icon tall.
        float w = this.iconWidth = this.iconSize;
        // Example: iconSize 50 gives a gap of -10, so slots are 40 apart and neighbouring icons
        // overlap by 10.
        this.gap = this.iconWidth / 5.0f * -1.0f;
        // With originX 0 and the same example, the row spans 0 to 130, which is three widths minus
        // two overlaps.
        this.bounds = new RectF(this.originX, 0.0f, (this.gap * 2) + ((this.iconWidth * 3) + this.originX), w);
        this.startX = this.originX;
        // Same example: firstSlotX is 40 and secondSlotX is 80.
        this.firstSlotX = (this.iconSize + this.gap) * 1 + this.startX;
        this.secondSlotX = (this.iconSize + this.gap) * 2 + this.startX;
        this.penX = this.startX;
        this.eraserX = this.firstSlotX;
        this.selectionX = this.secondSlotX;

        this.iconCache = new HashMap<>();
    }

    public final void appendIcon(Path target, float rectLeft, float rectTop, String svgPathString) {
        // The key holds only the corner position. A later call at the same corner reuses the
        // cached path, whatever svgPathString it passes.
        String key = String.valueOf(rectLeft) + "-" +
                String.valueOf(rectTop);
        Path iconPath = iconCache.get(key);
        if (iconPath == null) {
            Path fullPath = new PathParser().parse(svgPathString);
            // The corner is truncated to int, and the height uses iconWidth, which equals
            // iconSize, so the target is a square.
            Rect targetRect = new Rect((int) rectLeft, (int) rectTop, (int) (rectLeft + iconSize), (int) (rectTop + iconWidth));
            iconPath = PathUtils.transformPath(fullPath, targetRect);
            iconCache.put(key, iconPath);
        }

        // The cached path is appended to target, so target grows with each call.
        target.addPath(iconPath);
    }

    /**
     * Delegates unchanged, so it shares the same corner-keyed cache.
     */
    public final void appendSvg(Path target, float rectLeft, float rectTop, String svgPathString) {
        appendIcon(target, rectLeft, rectTop, svgPathString);
    }
}
