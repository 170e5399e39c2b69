/*
 * Template shape drawing IconPaths.clipboardPath scaled into its bounds.
 */
package app.drawing.path;

public final class PresetShapeF
        extends TemplatePathShape {

  public PresetShapeF() {
    super(IconPaths.clipboardPath);
  }
}
