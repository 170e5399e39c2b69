package app.editor.input.pen;

/**
 * Hears the pen engine: each change of its state and each press of the pen's button.
 */
public interface PenEventListener {
    void onStateChanged(int state);

    void onButtonPressed();
}
