package app.drawing.group;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Manages the group selection state and holds the currently selected [#selectedGroup].
 * The listeners are notified when a group gets selected or the selection is cleared.
 */
public final class GroupSelectionManager {

  public final ArrayList<PersistentGroup> groups;
  public final Function1<? super PersistentGroup, Unit>
      onGroupSelected;
  public final Function0<Unit> onGroupUnselected;
  public PersistentGroup selectedGroup;

  /**
   * @param persistentGroupSelectionListener The callback that will be invoked when a
   * PersistentGroup gets selected.
   * @param persistentGroupUnselectionListener The callback that will be invoked when the
   * selection is cleared.
   */
  public GroupSelectionManager(Function1<? super PersistentGroup,
      Unit> persistentGroupSelectionListener,
      Function0<Unit> persistentGroupUnselectionListener) {
    this.onGroupSelected = persistentGroupSelectionListener;
    this.onGroupUnselected = persistentGroupUnselectionListener;
    groups = new ArrayList<>();
  }

  /**
   * Makes the given [PersistentGroup] the selected one if it is marked selected, unselects the
   * other groups and signals the change.
   */
  public final void select(PersistentGroup persistentGroup) {
    // Only a group whose flag is already set is accepted. PersistentGroup.setSelected(true) sets
    // the flag before calling here, so a group whose flag is still false is ignored.
    if (!persistentGroup.selected) {
      return;
    }
    selectedGroup = persistentGroup;
    for (PersistentGroup selectionGroup : this.groups) {
      // setSelected(false) only clears the flag and never calls back into select, so this loop
      // cannot recurse.
      if (!selectionGroup.equals(persistentGroup) && selectionGroup.selected) {
        selectionGroup.setSelected(false);
      }
    }

    this.onGroupSelected.invoke(persistentGroup);
  }

  /** Clears all selected groups and signals. */
  public final void clearSelection() {
    for (PersistentGroup group : this.groups) {
      if (group.selected) {
        group.setSelected(false);
      }
    }
    // The unselect listener fires even when no group was selected.
    selectedGroup = null;
    this.onGroupUnselected.invoke();
  }
}
