package app.paper.canvas.editor.paint;

import app.geometry2.PaintFactory;

/**
 * The paint factory under the name the paper view uses; all members are PaintFactory's.
 */
public final class PaintFactory2 extends PaintFactory {
}
