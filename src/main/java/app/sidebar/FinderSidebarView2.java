/*
 * Abstract view that turns touch-downs on the first two sidebar buttons into listener callbacks.
 * Subclasses supply the layout through getFinderSidebarModel. On each down event the view
 * hit-tests the touch position against the bounds of buttons 0 and 1, in that order. On a hit it
 * plays a click sound and notifies every registered listener in the order they were added. Misses
 * and every other action return false.
 */
package app.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class FinderSidebarView2 extends View {
    /** サイドバーリスナー */
    public final List<SidebarClickListener> clickListeners;
    /** サイドバーViewModel */
    public final FinderSidebarViewModel viewModel;

    public FinderSidebarView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        clickListeners = new ArrayList<>();
        viewModel = new FinderSidebarViewModel(context);
    }

    public abstract FinderSidebarModel getFinderSidebarModel();

    public final FinderSidebarViewModel getFinderSidebarViewModel() {
        return viewModel;
    }

    /**
     * Listeners already present by equals are ignored, so each one is called once per click.
     */
    public final void addClickListener(SidebarClickListener listener) {
        if (clickListeners.contains(listener)) {
            return;
        }
        clickListeners.add(listener);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored; this method decides by itself whether the event is
        // consumed.
        super.onTouchEvent(event);
        // Coordinates are truncated to int because Rect.contains takes ints.
        final int touchX = (int)event.getX();
        final int touchY = (int)event.getY();
        final int action = event.getAction();
        // ACTION_MASK strips the pointer-index bits so that only the action code is compared.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The model must hold at least two items, each a SidebarButton, or the index or
                // the cast fails.
                FinderSidebarModel sidebarModel = getFinderSidebarModel();

                // 1つ目のボタン
                if (((SidebarButton) sidebarModel.buttons[0]).bounds.contains(touchX, touchY)) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    for (SidebarClickListener listener : clickListeners) {
                        listener.onPrimaryClick();
                    }

                    return true;
                }
                // 2つ目のボタン
                if (((SidebarButton) sidebarModel.buttons[1]).bounds.contains(touchX, touchY)) {
                    playSoundEffect(SoundEffectConstants.CLICK);
                    for (SidebarClickListener listener : clickListeners) {
                        listener.onTrashcanClick();
                    }
                    return true;
                }
                // Returning false on a down event leaves the gesture unconsumed, so the rest of
                // that gesture is not delivered to this view.
                return false;
        }
        return false;
    }
}
