/*
 * Template shape drawing IconPaths.crossPath scaled into its bounds.
 */
package app.drawing.path;

public final class PresetShapeC extends TemplatePathShape {

  public PresetShapeC() {
    super(IconPaths.crossPath);
  }
}
