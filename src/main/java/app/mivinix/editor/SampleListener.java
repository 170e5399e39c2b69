package app.mivinix.editor;

import android.util.Log;

import app.editor.input.pen.PenEventListener;

/**
 * The debug listener SonarPenController gives the pen engine when debugEnabled is set: it logs what
 * the engine reports.
 */
public final class SampleListener implements PenEventListener {
    @Override
    public void onStateChanged(int state) {
        Log.d("SonarPen", "state " + state);
    }

    @Override
    public void onButtonPressed() {
        Log.d("SonarPen", "button pressed");
    }
}
