/*
 * Holds a ToolModeController as a TouchHandler and declares no methods beyond its constructor.
 */
package app.mivinix.editor;

import app.touch.TouchHandler;

public final class ForwardingHandler implements TouchHandler {
    public final ToolModeController controller;

    public ForwardingHandler(ToolModeController controller) {
        this.controller = controller;
    }
}
