/*
 * Holds the sidebar's shadow colour as a mutable packed ARGB int.
 */
package app.sidebar.style;

import android.graphics.Color;

public final class SidebarStyle {
    public static int shadowColor = Color.argb(0x99, 0x33, 0x33, 0x33);

    static {
        Color.argb(0x33, 0x33, 0x33, 0x33);
    }
}
