/*
 * Sidebar layout with SidebarDimens.buttonCount buttons and two panel flags. setActivePanel clears
 * the flag of each panel other than the one passed, and never sets a flag to true.
 */
package app.sidebar;

import android.content.Context;

public class FinderSidebarModel extends SidebarLayoutModel {
    public boolean primaryActive;
    public boolean trashcanActive;

    public FinderSidebarModel(Context context, int viewWidth, int viewHeight) {
        super(context, viewWidth, viewHeight, SidebarDimens.buttonCount);
    }

    public final void setActivePanel(SidebarPanel panel) {
        // A null panel differs from both values, so it clears both flags.
        if (panel != SidebarPanel.PRIMARY)
            primaryActive = false;
        if (panel != SidebarPanel.TRASHCAN)
            trashcanActive = false;
    }
}
