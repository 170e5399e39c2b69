package app.drawing.touch;

import kotlin.jvm.functions.Function0;

/**
 * Supplier of a view flag. SelectionTouchHandler ignores all touches while it returns true.
 */
public interface BooleanProvider {

  /** @return a supplier of a boolean flag of the view */
  public Function0<Boolean> getBooleanValue();

}
