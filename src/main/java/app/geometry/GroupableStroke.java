package app.geometry;

import app.canvas.TextConstants;
import app.paper.canvas.editor.shape.Excludable;
import app.paper.canvas.editor.shape.StrokeShape;

/**
 * A stroke of a page that can belong to a persistent group: strokes with the same groupUuid form
 * one group, and a stroke whose groupUuid is the default one is in no group.
 */
public class GroupableStroke extends BaseShape implements PageShape, Excludable, StrokeShape {
    public String groupUuid;
    /** The kind of stroke (0 for a plain pen stroke). */
    public final int kind;

    public GroupableStroke(String pageUuid, String uuid, float[] pts, int color, String groupUuid, int kind,
                           float[] matrixValues) {
        super(pageUuid, uuid, pts, color, matrixValues);
        this.groupUuid = groupUuid;
        this.kind = kind;
    }

    /** matrixValues defaults to the identity. */
    public GroupableStroke(String pageUuid, String uuid, float[] pts, int color, String groupUuid, int kind) {
        this(pageUuid, uuid, pts, color, groupUuid, kind, null);
    }

    /** The Kotlin default-argument form: bit 64 of mask leaves matrixValues at the identity. */
    public GroupableStroke(String pageUuid, String uuid, float[] pts, int color, String groupUuid, int kind,
                           float[] matrixValues, int mask) {
        this(pageUuid, uuid, pts, color, groupUuid, kind, (mask & 64) != 0 ? null : matrixValues);
    }

    public final String getGroupUuid() {
        return groupUuid;
    }

    public final void setGroupUuid(String groupUuid) {
        this.groupUuid = groupUuid;
    }

    /** True when the stroke belongs to a persistent group. */
    public final boolean isGroupable() {
        return groupUuid != null && !groupUuid.equals(groupUuid());
    }

    /** True while the stroke is being dragged; it is then left out of drawing and hit tests. */
    public final boolean isHidden() {
        return dirty;
    }

    /** The group uuid a stroke gets when it leaves its group: the one of no group. */
    public static String newGroupUuid() {
        return groupUuid();
    }

    /** Hidden strokes are left out of a new temporary group. */
    @Override
    public final boolean isExcluded() {
        return isHidden();
    }

    /** Hidden strokes are left off the paper while they are hidden. */
    @Override
    public final boolean isDeleted() {
        return isHidden();
    }

    /** The uuid that stands for "no group". */
    public static String groupUuid() {
        return TextConstants.defaultGroupUuid;
    }
}
