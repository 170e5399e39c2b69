/*
 * Exposes what the selection touch handler queries: ending a scroll, the scaling state, group
 * presence and the resize handle bounds.
 */
package app.drawing.touch;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

/** A view supporting selection, resizing and scaling. */
public interface SelectionView2 extends BooleanProvider {

  public void endScroll();

  public boolean getUnderScaling();

  public Function0<Boolean> getHasTmpGroupOrSelectedPersistentGroup();

  public Function0<RectF> getGetResizeHandleBounds();
}
