/*
 * Shared paint colours as packed ARGB ints: a translucent dark grey stroke, an almost invisible
 * fill, and fully transparent.
 */
package app.mivinix.editor;

import android.graphics.Color;

/**
 * Utility class for editor related colors
 */
public class EditorColors {

    public static int strokeColor = Color.argb(0x99, 0x33, 0x33, 0x33);
    public static int fillColor = Color.argb(0x10, 0x20, 0x20, 0x20);
    public static int noColor = Color.TRANSPARENT;
}
