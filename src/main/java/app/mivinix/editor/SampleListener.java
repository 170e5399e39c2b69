package app.mivinix.editor;

import app.editor.input.pen.PenEventListener;

/**
 * The listener SonarPenController gives the pen engine when debugEnabled is set; it does nothing.
 */
public final class SampleListener implements PenEventListener {
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onButtonPressed() {
    }
}
