/*
 * Seven edit command constants, from undo and redo to fullscreen exit.
 */
package app.input.event;

public enum EditAction {
    UNDO,
    REDO,
    DELETE,
    GROUP,
    UNGROUP,
    CLIPBOARD,
    FULLSCREEN_EXIT;
}
