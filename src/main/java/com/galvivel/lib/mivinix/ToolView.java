/*
 * Draws a heads-up row of edit icons, plus optional fullscreen-exit and clipboard icons, and turns
 * taps on them into EditAction events for the registered listeners. onSizeChanged stores the view
 * size and calls updateLayout, which places every icon and sets layoutReady; onDraw draws nothing
 * until that has happened. Public boolean flags decide which icons are drawn as enabled.
 * onTouchEvent hit-tests on ACTION_DOWN, using the injected suppliers and callbacks to decide what
 * to fire and what to refresh afterwards.
 */
package com.galvivel.lib.mivinix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.canvas.BaseIconView;
import app.canvas.Corner;
import app.canvas.GroupStatusLambda;
import app.canvas.NullSupplier;
import app.canvas.StrokeSelectionListener;
import app.canvas.ToolViewSyncLambda;
import app.action.stroke.ActionHistory;
import app.input.event.EditAction;
import app.drawing.group.GroupEventType;
import app.drawing.group.PersistentGroup;
import app.drawing.path.ChevronLeftIcon;
import app.drawing.path.DualPathShape;
import app.drawing.path.FloatRect;
import app.drawing.path.PathProvider;
import app.drawing.path.PresetShapeB;
import app.drawing.path.PresetShapeC;
import app.drawing.path.PresetShapeF;
import app.drawing.path.ResizeHandleShape;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.FalseSupplier;
import unnamed.NoOpActionAlt;

/**
 * HUD = head up display
 */
public final class ToolView extends BaseIconView {
  /**
   * Enabled states of the tool icons
   */
  public boolean undoEnabled, redoEnabled, deleteEnabled, groupEnabled,
                  ungroupEnabled, clipboardHidden, fullscreenExitIconVisible;
  /**
   * The order of tools decides each icon's slot in the row and its entry in the enabled mask built
   * by onDraw: index 0 undo, 1 redo, 2 delete, 3 group.
   */
  public final ChevronLeftIcon undoTool = new ChevronLeftIcon();
  public final PresetShapeB redoTool = new PresetShapeB();
  public final PresetShapeC deleteTool = new PresetShapeC();
  public final DualPathShape groupTool = new DualPathShape();
  /**
   * The list of tools
   */
  public final List<PathProvider> tools = Arrays.asList(
      undoTool, redoTool, deleteTool, groupTool);
  /**
   * These two icons sit outside tools, so updateLayout places them separately and onDraw and
   * onTouchEvent check them separately.
   */
  public final ResizeHandleShape fullscreenExitTool = new ResizeHandleShape();
  public final PresetShapeF clipboardTool = new PresetShapeF();
  /**
   * The action listener for ActionHistory
   */
  public final Function1<ActionHistory, Unit>
      actionManagerListener = new ToolViewSyncLambda(this);
  public final Function1<GroupEventType, Unit>
      groupStatusChangeListener = new GroupStatusLambda(this);
  /**
   *  Location of this view
   */
  public Corner location = Corner.LEFT_BOTTOM;
  /**
   * @see #onSizeChanged
   */
  public int width = -1, height = -1;
  /**
   * Layout
   */
  public boolean layoutReady;  // =onSizeChanged called
  /**
   * undoable and redoable are asked on every tap, so undo and redo are gated by these suppliers
   * rather than by undoEnabled or redoEnabled, which only affect drawing.
   */
  public Function0<Boolean>
      undoable = FalseSupplier.one, redoable = FalseSupplier.zero;
  /**
   * Callbacks run after an event is fired, so the canvas or the temporary selection matches the
   * edit that was just notified.
   */
  public Function0<Unit>
      requestRefreshCanvasAll = NoOpActionAlt.one,
      clearTmpGroupSelection = NoOpActionAlt.zero;
  /**
   * A non-null result makes delete refresh the whole canvas; a null result makes it clear the
   * temporary group selection instead.
   */
  public Function0<PersistentGroup>
      findSelectedPersistentGroup = NullSupplier.instance;
  /**
   * Listeners are called in the order they were added. A listener added twice is called twice.
   */
  public final ArrayList<StrokeSelectionListener> listeners = new ArrayList<>();

  public ToolView(Context ctx, AttributeSet attributeSet) {
    super(ctx, attributeSet);
  }

  public final void addListener(StrokeSelectionListener listener) {
    listeners.add(listener);
  }

  /**
   * Calls onEvent synchronously on the touch thread for each listener before any refresh callback
   * runs.
   */
  public final void notifyListeners(EditAction edit) {
    for (StrokeSelectionListener listener : listeners) {
      listener.onEvent(edit);
    }
  }

  /**
   * Invalidates only on the first call, so repeated calls cause no extra redraws.
   */
  public final void hideClipboard() {
    if (clipboardHidden) return;
    clipboardHidden = true;
    invalidate();
  }

  /**
   * Like hideClipboard, this redraws only when the flag actually changes.
   */
  public final void disableDelete() {
    if (deleteEnabled) {
      deleteEnabled = false;
      invalidate();
    }
  }

  /**
   * The -1 size sentinels make this a no-op before the first onSizeChanged, so layoutReady stays
   * false. A setLocation made that early still takes effect, because the layout is redone once the
   * size arrives.
   */
  public final void updateLayout() {
    if (width < 0 || height < 0) {
      return;
    }
    // the tools are laid out in a row, starting from the corner of location
    float padding = getIconPadding();
    Iterable<Integer> indexIterable = RangesKt.until(0, tools.size());
    List<Pair<Float,Float>> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indexIterable, 10));
    for (int i: indexIterable) {
      Pair<Float,Float> pos;
      // On the right corners, slot i is counted from the right edge. For example, with padding 8,
      // icon size 48 and width 1080, RIGHT_TOP gives x = 1080 - (8 + 48) = 1024 for undo and 1080
      // - (8 + 192) = 880 for the group icon. On the left corners, slot 2 gets x = 8 + 96 = 104.
      // Bottom corners use y = height - 56.
      if (location == Corner.LEFT_TOP) {
        pos = new Pair<>(padding + (getIconWidthAndHeight()*i), padding);
      } else if (location == Corner.RIGHT_TOP) {
        pos = new Pair<>(width - (padding + (getIconWidthAndHeight()*(i + 1))), padding);
      } else if (location == Corner.RIGHT_BOTTOM) {
        pos = new Pair<>(width - (padding + (getIconWidthAndHeight()*(i + 1))),
                         (height - (padding + (getIconWidthAndHeight()))));
      } else {
        // LEFT_BOTTOM
        pos = new Pair<>(padding + (getIconWidthAndHeight()*i),
                             (height - (padding + (getIconWidthAndHeight()))));
      }
      list.add(pos);
    }

    List<RectF> rectFList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
    for (Pair<Float, Float> pos: list) {
      float x1 = pos.getFirst();
      float y1 = pos.getSecond();
      RectF rect = new RectF(x1, y1, x1 + getIconWidthAndHeight(),
          y1 + getIconWidthAndHeight());
      rectFList.add(rect);
    }
    // Each tool gets the square built from its origin. The two lists line up by index with tools.
    for (int index: RangesKt.until(0, tools.size())) {
      tools.get(index).setBounds(rectFList.get(index));
    }

    // The fullscreen exit icon
    Pair<Float, Float> fullscreenExitPos;
    // At RIGHT_TOP the tool row fills the top-right corner, so the exit icon goes one icon-width
    // in from the left edge (x = padding + size). Otherwise it takes the top-right corner.
    if (location == Corner.RIGHT_TOP) {
      fullscreenExitPos = new Pair<>(padding + getIconWidthAndHeight(),
                    padding);
    } else {
      fullscreenExitPos = new Pair<>((width - (padding + getIconWidthAndHeight())),
                       padding);
    }
    // The inner padding is 20% of the icon size, for example 9.6 for a 48-pixel icon. The cached
    // path is reset alongside the new padding and bounds.
    fullscreenExitTool.padding = new FloatRect(getIconWidthAndHeight()*.2f);
    fullscreenExitTool.cachedPath = null;
    fullscreenExitTool.bounds = new RectF(fullscreenExitPos.getFirst(), fullscreenExitPos.getSecond(),
        fullscreenExitPos.getFirst() + getIconWidthAndHeight(), fullscreenExitPos.getSecond() + getIconWidthAndHeight());
    fullscreenExitTool.cachedPath = null;
    // And the clipboard icon
    Pair<Float, Float> clipboardPos;
    // Both branches give the bottom-right corner. The clipboard is only drawn and hit-tested when
    // location is LEFT_BOTTOM, where it sits opposite the tool row.
    if (location == Corner.LEFT_BOTTOM) {
      clipboardPos = new Pair<>(((width - (padding + getIconWidthAndHeight()))),
          (height - (padding + (getIconWidthAndHeight()))));
    } else {
      clipboardPos = new Pair<>(((width - (padding + getIconWidthAndHeight()))),
          (height - (padding + (getIconWidthAndHeight()))));
    }
    clipboardTool.padding = new FloatRect(getIconWidthAndHeight()*.2f);
    clipboardTool.cachedPath = null;
    clipboardTool.bounds = new RectF(clipboardPos.getFirst(), clipboardPos.getSecond(),
        clipboardPos.getFirst() + getIconWidthAndHeight(), clipboardPos.getSecond() + getIconWidthAndHeight());
    clipboardTool.cachedPath = null;
    layoutReady = true;
  }

  /**
   * Every size change recomputes the layout, so the icons follow the new edges.
   */
  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    width = w;
    height = h;
    updateLayout();
  }

  /**
   * Draws the tool icons, disabled ones with the disabled paints
   * @param canvas canvas
   */
  @Override
  public void onDraw(Canvas canvas) {
    if (!layoutReady) {
      // see onSizeChanged and updateLayout()
      return;
    }

    // The fourth slot serves both grouping and ungrouping, so it is enabled when either one is
    // available.
    Boolean[] mask;
    if (groupEnabled || ungroupEnabled) {
      mask = new Boolean[]{undoEnabled, redoEnabled, deleteEnabled, true};
    } else {
      mask = new Boolean[]{undoEnabled, redoEnabled, deleteEnabled, false};
    }
    List<Pair<PathProvider,Boolean>> list = new ArrayList<>(
        Math.min(CollectionsKt.collectionSizeOrDefault(tools, 10), mask.length));
    int i;
    PathProvider item;
    i = 0;
    // Pairs at most the first four tools with the four mask entries.
    for (Iterator iterator = tools.iterator();
         iterator.hasNext();) {
      item = (PathProvider)iterator.next();
      if (i >= 4) {
        break;
      }
      list.add(new Pair<>(item, mask[i]));
      i++;
    }
    for (Pair<PathProvider,Boolean> toolAndEnabled: list) {
      // Enabled icons use the normal paint. Disabled icons are filled and then outlined with the
      // disabled paints, so the outline is drawn over the fill.
      if (toolAndEnabled.getSecond()) {
        canvas.drawPath(toolAndEnabled.getFirst().getPath(), getPaint());
      } else {
        canvas.drawPath(toolAndEnabled.getFirst().getPath(), getFillPaintForDisabled());
        canvas.drawPath(toolAndEnabled.getFirst().getPath(), getStrokePaintForDisabled());
      }
    }
    if (fullscreenExitIconVisible) {
      canvas.drawPath(fullscreenExitTool.getPath(), getPaint());
    }
    // This matches the hit test in onTouchEvent, so the clipboard is tappable only where it is
    // visible.
    if ((!clipboardHidden) && location == Corner.LEFT_BOTTOM) {
      canvas.drawPath(clipboardTool.getPath(), getPaint());
    }
  }

  /**
   * These setters swap in the callbacks and suppliers that onTouchEvent consults. They take effect
   * from the next tap and trigger no redraw.
   */
  public final void setRequestRefreshCanvasAll(Function0<Unit> requestRefreshCanvasAll) {
    this.requestRefreshCanvasAll = requestRefreshCanvasAll;
  }

  public final void setClearTmpGroupSelection(Function0<Unit> clearTmpGroupSelection) {
    this.clearTmpGroupSelection = clearTmpGroupSelection;
  }

  public final void setFindSelectedPersistentGroup(
      Function0<PersistentGroup> findSelectedPersistentGroup) {
    this.findSelectedPersistentGroup = findSelectedPersistentGroup;
  }

  public final void setUndoable(Function0<Boolean> undoable) {
    this.undoable = undoable;
  }

  public final void setRedoable(Function0<Boolean> redoable) {
    this.redoable = redoable;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While the base class's getBooleanValue supplier returns true, every touch is refused.
    if (getBooleanValue().invoke()) {
      return false;
    }

    // Masking drops the pointer-index bits, so only the first-finger ACTION_DOWN is handled and
    // moves and ups are ignored.
    int action = event.getAction() & MotionEvent.ACTION_MASK;
    if (action != MotionEvent.ACTION_DOWN) {
      return false;
    }
    float x = event.getX();
    float y = event.getY();
    // The branches are checked in this order and only the first match fires. Undo and redo fall
    // through to the shared performClick at the end.
    if (undoTool.bounds.contains(x, y) && undoable.invoke()) {
      notifyListeners(EditAction.UNDO);
      requestRefreshCanvasAll.invoke();
    } else if (redoTool.bounds.contains(x, y) && redoable.invoke()) {
      notifyListeners(EditAction.REDO);
      requestRefreshCanvasAll.invoke();
    } else if (deleteTool.bounds.contains(x, y) && deleteEnabled) {
      notifyListeners(EditAction.DELETE);
      // Deleting a persistent group needs a full canvas refresh. Otherwise only the temporary
      // selection is cleared.
      if (findSelectedPersistentGroup.invoke()!=null) {
        requestRefreshCanvasAll.invoke(); // matched group
      } else {
        clearTmpGroupSelection.invoke();
      }
      return performClick();
    } else if (groupTool.bounds.contains(x, y) && (groupEnabled || ungroupEnabled)) {
      // If both flags are set, grouping wins and no ungroup event is sent.
      if (groupEnabled) {
        notifyListeners(EditAction.GROUP);
        clearTmpGroupSelection.invoke();
      } else if (ungroupEnabled) {
        notifyListeners(EditAction.UNGROUP);
        requestRefreshCanvasAll.invoke(); // matched group
      }
      return performClick();
    } else if ((!clipboardHidden) && location == Corner.LEFT_BOTTOM && clipboardTool.bounds.contains(x, y)) {
      notifyListeners(EditAction.CLIPBOARD);
    } else if (fullscreenExitIconVisible && fullscreenExitTool.bounds.contains(x, y)) {
      notifyListeners(EditAction.FULLSCREEN_EXIT);
    } else {
      // Returning false for misses lets the touch pass to views underneath.
      return false;
    }
    return performClick();
  }

  /**
   * Re-lays out the icons for the new corner. Before the first size change this only stores the
   * value.
   */
  public final void setLocation(Corner location) {
    this.location = location;
    updateLayout();
  }

  public final Function1<ActionHistory, Unit> getActionManagerListener() {
    return actionManagerListener;
  }

  public final Function0<Unit> getClearTmpGroupSelection() {
    return clearTmpGroupSelection;
  }

  public final Function0<PersistentGroup> getFindSelectedPersistentGroup() {
    return findSelectedPersistentGroup;
  }

  public final boolean getFullscreenExitIconVisible() {
    return fullscreenExitIconVisible;
  }

  /**
   * Only the flag is stored. The icon appears or disappears on the next draw, and becomes tappable
   * at the same time.
   */
  public final void setFullscreenExitIconVisible(boolean visible) {
    this.fullscreenExitIconVisible = visible;
  }

  public final Function1<GroupEventType, Unit> getGroupStatusChangeListener() {
    return groupStatusChangeListener;
  }

  public final Corner getLocation() {
    return location;
  }

  public final Function0<Unit> getRequestRefreshCanvasAll() {
    return requestRefreshCanvasAll;
  }

}
