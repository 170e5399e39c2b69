package app.mivinix.editor;

import app.mivinix.editor.stylus.StylusTypeListener;

/**
 * Pen chooser listener: the chosen pen type goes to host.applyStylusType.
 */
public final class StylusTypeCallback implements StylusTypeListener {
    public final DialogHostActivity host;

    public StylusTypeCallback(DialogHostActivity host) {
        this.host = host;
    }
}
