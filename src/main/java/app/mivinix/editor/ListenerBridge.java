/*
 * Canvas event sink that only stores its SessionFactory; DisposeAction reaches the activity
 * through this field.
 */
package app.mivinix.editor;

import app.canvas.CanvasEventSink;

public final class ListenerBridge implements CanvasEventSink {
    public final SessionFactory session;

    public ListenerBridge(SessionFactory session) {
        this.session = session;
    }
}
