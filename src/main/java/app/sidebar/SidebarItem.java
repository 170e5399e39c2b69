package app.sidebar;

/** サイドバーに表示する1つの項目（ボタン) */
public interface SidebarItem {
}
