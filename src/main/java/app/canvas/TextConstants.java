/*
 * Holds defaultGroupUuid, one mutable static string assigned in the static initializer.
 */
package app.canvas;

public class TextConstants
{
    public static String defaultGroupUuid;
    
    static {
        TextConstants.defaultGroupUuid = "";
    }
}
