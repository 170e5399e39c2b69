package app.drawing.group;

import android.graphics.RectF;

import java.util.ArrayList;

import app.geometry.PageShape;
import app.geometry2.StrokeBoundsUtil;

/**
 * A `PersistentGroup` collects the `GroupableStroke`s that share the same `groupUuid` and
 * keeps a reference to the [GroupSelectionManager] controlling its selection state.
 */
public final class PersistentGroup {

  /** The strokes associated with this group. */
  public final ArrayList<PageShape> strokes;
  /** The `groupUuid` value of the group's strokes. */
  public final String uuid;
  public final GroupSelectionManager selectionManager;
  public final RectF bounds;
  public boolean boundsDirty;

  public boolean selected;

  /**
   * Creates a new PersistentGroup.
   *
   * @param groupUuid The `groupUuid` of the first element of the [.strokes].
   * @param firstStrokeObject The `GroupableStroke` this group is created for.
   * @param groupSelectionManager The [GroupSelectionManager] which will control the
   * PersistentGroup's selection state changes.
   */
  public PersistentGroup(String groupUuid,
      PageShape firstStrokeObject,
      GroupSelectionManager groupSelectionManager) {
    this.uuid = groupUuid;
    this.selectionManager = groupSelectionManager;
    this.strokes = new ArrayList<>();
    // A group always holds at least its first stroke.
    this.strokes.add(firstStrokeObject);
    // Every constructed group adds itself to the manager's list. Building a second group for the
    // same uuid leaves two entries there.
    this.selectionManager.groups.add(this);
    // Starts dirty so the first getBounds computes the union instead of returning the empty rect.
    this.boundsDirty = true;
    this.bounds = new RectF();
  }

  /** Sets the selection state; selecting notifies the selection manager. */
  public final void setSelected(boolean select) {
    this.selected = select;
    // Only selecting notifies the manager. Unselecting just clears the flag, without any listener
    // call.
    if (this.selected) {
      this.selectionManager.select(this);
    }
  }

  /** Returns the union of the strokes' bounds, recomputed only when marked dirty. */
  public RectF getBounds() {
    if (!boundsDirty) {
      return this.bounds;
    }
    RectF r = StrokeBoundsUtil.unionOfStrokeBounds(strokes);
    // Copied into the same RectF, so a reference returned earlier reflects the new union. Code
    // that adds strokes must set boundsDirty.
    this.bounds.left = r.left;
    this.bounds.top = r.top;
    this.bounds.right = r.right;
    this.bounds.bottom = r.bottom;
    boundsDirty = false;
    return this.bounds;
  }
}
