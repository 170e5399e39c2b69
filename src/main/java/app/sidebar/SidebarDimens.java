/*
 * Shared, mutable sidebar sizes in dp, multiplied by display density wherever they are read.
 */
package app.sidebar;

public class SidebarDimens {
    /** buttonCount = 2 のハードコード */
    public static int buttonCount = 2;

    public static int spacingUnits = 3;
    public static int buttonWidthDp = 48;
    public static int buttonHeightDp = 48;
}
