/*
 * Callbacks fired by FinderSidebarView2 when its first or second button is touched.
 */
package app.sidebar;

public interface SidebarClickListener {

    void onPrimaryClick();

    void onTrashcanClick();

}
