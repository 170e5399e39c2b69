/*
 * Names the display states: editor, finder, a loading form of each, and trashcan.
 */
package app.mivinix.editor;

public enum EditorMode {
    EDITOR,
    EDITOR_NOW_LOADING,
    FINDER,
    FINDER_NOW_LOADING,
    TRASHCAN;
}
