/*
 * Three constants naming a tool change: to pen, eraser or selection.
 */
package app.input.event;

public enum ToolModeSwitch {
    TOOL_MODE_SW_TO_PEN,
    TOOL_MODE_SW_TO_ERASER,
    TOOL_MODE_SW_TO_SELECTION;
}
