/*
 * Holds a group of page shapes together with a persistence flag and a group uuid, and equals and
 * hashCode both compare all three fields.
 */
package app.stroke.drag;

import kotlin.jvm.internal.Intrinsics;
import app.geometry.PageShape;

import java.util.List;

public final class DragGroup {
  public final boolean isPersistentGroup;
  public final String groupUuid;
  public final List<PageShape> strokeObjectList;

  @Override
  public final boolean equals(Object other) {
    // Intrinsics.areEqual is null-safe, so a null uuid or null list equals only another null.
    if (this != other) {
      if (other instanceof DragGroup) {
        DragGroup group = (DragGroup) other;
        if (this.isPersistentGroup == group.isPersistentGroup && Intrinsics.areEqual(this.groupUuid, group.groupUuid) && Intrinsics.areEqual(this.strokeObjectList, group.strokeObjectList)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // A null uuid or null list hashes as 0. For example, a persistent group with both null gives
    // (1 * 31 + 0) * 31 + 0 = 961.
    int persistentHash = this.isPersistentGroup ? 1 : 0;
    String groupUuid = this.groupUuid;
    int uuidHash = groupUuid != null ? groupUuid.hashCode() : 0;
    List strokes = this.strokeObjectList;
    return ((persistentHash * 31 + uuidHash) * 31 + (strokes != null ? strokes.hashCode() : 0));
  }

  @Override
  public final String toString() {
    return "DragGroupKind(isPersistentGroup=" + this.isPersistentGroup + ", groupUuid=" + this.groupUuid + ", strokeObjectList="
            + this.strokeObjectList + ")";
  }

  public DragGroup(boolean isPersistentGroup, String groupUuid, List<? extends PageShape> strokeObjectList) {
    super();
    this.isPersistentGroup = isPersistentGroup;
    this.groupUuid = groupUuid;
    // The caller's list object is stored as is, so later changes to it show in equals, hashCode
    // and toString.
    this.strokeObjectList = (List<PageShape>) strokeObjectList;
  }
}
