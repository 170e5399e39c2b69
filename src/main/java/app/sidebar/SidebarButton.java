/*
 * Pairs one sidebar item with the pixel rectangle used for touch hit-tests.
 */
package app.sidebar;

import android.graphics.Rect;

public class SidebarButton implements SidebarItem {
    public final Rect bounds;

    public SidebarButton(Rect bounds) {
        this.bounds = bounds;
    }
}
