/*
 * Holds the stroke source and the uuids to delete, and hands itself to ResolveGroupStrokesFunction
 * as the resolver of strokeObjectList. The Lazy runs that resolver at most once, on the first
 * execute, and caches the list it returns. start and cancel are empty, so execute has the only
 * effect.
 */
package app.action.stroke;

import app.geometry.PageShape;
import app.stroke.filter.StrokeStore;
import app.stroke.filter.StrokeSource;

import java.util.Iterator;
import java.util.List;

/**
 * Removes every stroke in the list produced by ResolveGroupStrokesFunction from db. db must be a
 * StrokeStore at run time; the cast in execute throws ClassCastException for any other
 * StrokeSource unless the list is empty.
 */
public final class RemoveStrokesAction extends BaseAction {
  /**
   * Kotlin reflection data for the single delegated property, strokeObjectList, which the static
   * initializer fills once.
   */
  public static final kotlin.reflect.KProperty[] delegatedProperties;
  public final StrokeSource db;
  public final kotlin.Lazy strokeObjectList;
  public final List<String> strokeObjectUuids;

  @Override
  public void execute() {
    // The first getValue runs the resolver. A second execute reuses the same cached list, so
    // strokes added to db after that are not picked up.
    Iterator iterator = ((List) this.strokeObjectList.getValue()).iterator();

    while(iterator.hasNext()) {
      PageShape shape = (PageShape)iterator.next();
      ((StrokeStore) this.db).removeStroke(shape);
    }

  }

  public static final StrokeSource getDb(RemoveStrokesAction action) {
    return action.db;
  }

  public static final List getStrokeObjectUuids(RemoveStrokesAction action) {
    return action.strokeObjectUuids;
  }

  @Override
  public void cancel() {
  }

  @Override
  public void start() {
  }

  /**
   * Nothing is resolved in the constructor; the lazy only wraps the resolver until execute reads
   * it.
   */
  public RemoveStrokesAction(StrokeSource db, List<String> strokeObjectUuids) {
    super();
    this.db = db;
    this.strokeObjectUuids = strokeObjectUuids;
    this.strokeObjectList = kotlin.LazyKt.lazy(new ResolveGroupStrokesFunction(this));
  }

  static {
    kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
    // The property reference names the getter signature getStrokeObjectList()Ljava/util/List so
    // the Kotlin runtime can describe the delegated property.
    kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RemoveStrokesAction.class), "strokeObjectList", "getStrokeObjectList()Ljava/util/List;");
    kotlin.jvm.internal.Reflection.property1(property);
    properties[0] = property;
    delegatedProperties = properties;
  }
}
