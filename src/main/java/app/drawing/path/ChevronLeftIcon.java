/*
 * A path shape whose outline is the left-chevron path string from IconPaths.
 */
package app.drawing.path;

public final class ChevronLeftIcon extends TemplatePathShape {

    public ChevronLeftIcon() {
        super(IconPaths.chevronLeftPath);
    }


}
