package app.paper.canvas.editor;

import app.canvas.BackgroundEditorScrollDrawHandler;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundEditorScrollDrawHandler: applies a scroll or pinch step to the canvas matrix.
 */
public final class ScrollOrScaleMatrixUpdater extends Lambda implements Function1 {
    public final BackgroundEditorScrollDrawHandler body;

    public ScrollOrScaleMatrixUpdater(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.body = new BackgroundEditorScrollDrawHandler(backgroundEditorView);
    }

    @Override
    public Object invoke(Object p0) {
        return body.invoke(p0);
    }
}
