/*
 * Registered on the tool view by FullscreenActivity.exitFullscreen. It leaves fullscreen when
 * FULLSCREEN_EXIT arrives and ignores every other action.
 */
package app.mivinix.editor;

import app.canvas.StrokeSelectionListener;
import app.input.event.EditAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for exiting fullscreen mode
 */
public final class FullscreenExitListener implements StrokeSelectionListener {
    public final FullscreenActivity activity;

    @Override
    public void onEvent(EditAction event) {
        // A null event throws from checkNotNullParameter before any other check.
        if (event == null) {
            Intrinsics.checkNotNullParameter(event, "event");
            throw null;
        }

        if (event == EditAction.FULLSCREEN_EXIT) {
            activity.setFullscreen(false);
        }
    }

    public FullscreenExitListener(FullscreenActivity activity) {
        this.activity = activity;
    }
}
