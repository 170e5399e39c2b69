/*
 * Declares an empty interface implemented by ToolButtonModel; it requires no methods.
 */
package app.pen.tool;

public interface ToolModel {
}
