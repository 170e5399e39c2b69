/*
 * Adds an enabled flag, true from construction; TouchDispatcher ignores events while it is false.
 */
package app.input;

public abstract class TouchHandlerBase implements TouchHandler {

    public boolean enabled;

    public TouchHandlerBase() {
        this.enabled = true;
    }
}
