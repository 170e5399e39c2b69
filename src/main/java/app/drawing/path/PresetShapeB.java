/*
 * Template shape drawing IconPaths.chevronRightPath scaled into its bounds.
 */
package app.drawing.path;

public final class PresetShapeB
        extends TemplatePathShape {

  public PresetShapeB() {
    super(IconPaths.chevronRightPath);
  }
}
