/*
 * Names the two sidebar panels whose flags FinderSidebarModel clears.
 */
package app.sidebar;

public enum SidebarPanel {
    PRIMARY,
    TRASHCAN,
}
