package app.drawing.group;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Function returning the first persistent group whose bounds contain the given point mapped
 * through the inverse of the canvas matrix, or null if there is none.
 */
public final class GroupHitFunction
    extends Lambda<PersistentGroup>
    implements Function3<Float, Float, Matrix, PersistentGroup> {
  public final GroupManager manager;

  public GroupHitFunction(GroupManager manager) {
    // Arity 3, matching invoke.
    super(3);
    this.manager = manager;
  }

  @Override
  public PersistentGroup invoke(Float x, Float y, Matrix canvasMatrix) {
    float point[] = new float[]{x, y};
    // The inverse goes into the manager's shared matrix. It maps the screen point into the
    // coordinates the group bounds use.
    canvasMatrix.invert(GroupManager.getMatrix(manager));
    GroupManager.getMatrix(manager).mapPoints(point);

    Iterable<PersistentGroup> groupsByUuid = manager.groupsByUuid.values();
    Collection<PersistentGroup> destination = new ArrayList<>();
    // HashMap order is unspecified, so with overlapping bounds which group comes first is not
    // defined.
    for (PersistentGroup group : groupsByUuid) {
      if (group.getBounds().contains(point[0], point[1])) {
        destination.add(group);
      }
    }
    List<PersistentGroup> result = (List<PersistentGroup>) destination;
    // Null when no group's bounds contain the point.
    return result.isEmpty() ? null : result.get(0);
  }
}
