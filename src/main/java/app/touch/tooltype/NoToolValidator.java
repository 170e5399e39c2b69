/*
 * Rejects every tool type, so startTracking never finds a pointer.
 */
package app.touch.tooltype;

public final class NoToolValidator implements ToolTypeValidator {
    @Override
    public boolean accepts(int toolType) {
        return false;
    }
}
