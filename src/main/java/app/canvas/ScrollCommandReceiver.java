/*
 * Forwards each scroll step's diffX and diffY to CanvasController.scrollBy and ignores scroll
 * begin and end.
 */
package app.canvas;

import app.input.event.ScrollData;
import app.input.event.ScrollListener;

public final class ScrollCommandReceiver implements ScrollListener
{
    public final CanvasController canvasController;
    
    @Override
    public void onScroll(final ScrollData scrollData) {
        // The controller adds these deltas to its running offsets before emitting an event.
        this.canvasController.scrollBy(scrollData.diffX, scrollData.diffY);
    }
    
    @Override
    public void onScrollEnd() {
    }
    
    @Override
    public void onScrollBegin() {
    }
    
    public ScrollCommandReceiver(final CanvasController canvasController) {
        this.canvasController = canvasController;
    }
}
