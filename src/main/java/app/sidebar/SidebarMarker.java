/*
 * Declares an empty interface with no methods.
 */
package app.sidebar;

public interface SidebarMarker {
}
