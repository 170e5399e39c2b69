package app.drawing.group;

import android.graphics.Matrix;

import java.util.HashMap;

import app.geometry.GroupableStroke;
import app.geometry.PageShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Keeps track of the [PersistentGroup]s by their group uuid and delegates the selection
 * handling to a [GroupSelectionManager].
 */
public final class GroupManager {

  public final GroupSelectionManager selectionManager;
  public final HashMap<String, PersistentGroup> groupsByUuid;
  /** The same map as groupsByUuid, under the name the paper view reads. */
  public final HashMap<String, PersistentGroup> groupMap;
  /**
   * Scratch matrix shared with the hit tester and overwritten on every hit test.
   */
  public final Matrix matrix = new Matrix();

  public final Function3<Float, Float, Matrix, PersistentGroup> hitTester;


  public GroupManager(Function1<? super PersistentGroup, Unit>
      persistentGroupSelectionListener,
      Function0<Unit> persistentGroupUnselectionListener) {
    this.selectionManager = new GroupSelectionManager(persistentGroupSelectionListener,
        persistentGroupUnselectionListener);
    this.groupsByUuid = new HashMap<String, PersistentGroup>();
    this.groupMap = this.groupsByUuid;

    this.hitTester = new GroupHitFunction(this);
  }

  public final PersistentGroup getSelectedGroup() {
    return this.selectionManager.selectedGroup;
  }

  public static final Matrix getMatrix(GroupManager manager) {
    return manager.matrix;
  }

  public final void clear() {
    // Only the selection is cleared. The groups stay in groupsByUuid.
    this.selectionManager.clearSelection();
  }

  /**
   * Adds a groupable stroke to the [PersistentGroup] of its `groupUuid`, creating that group
   * if there is none yet.
   */
  public final void addStroke(PageShape strokeObject) {
    // Every stroke passed in must be a GroupableStroke, otherwise this cast throws. Non-groupable
    // strokes are skipped.
    if (((GroupableStroke) strokeObject).isGroupable()) {
      String uuid = ((GroupableStroke) strokeObject).groupUuid;
      PersistentGroup persistentGroup = this.groupsByUuid.get(uuid);
      if (persistentGroup != null) {
        persistentGroup.strokes.add(strokeObject);
        // Marks the bounds dirty so the next getBounds includes the new stroke.
        persistentGroup.boundsDirty = true;
      } else {
        // The new group registers itself with the selection manager in its constructor.
        this.groupsByUuid.put(uuid, new PersistentGroup(uuid,
            strokeObject, this.selectionManager));
      }
    }
  }

}
