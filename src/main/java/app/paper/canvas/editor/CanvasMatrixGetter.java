package app.paper.canvas.editor;

import app.canvas.BackgroundEditorCanvasMatrixProvider;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundEditorCanvasMatrixProvider: the canvas matrix.
 */
public final class CanvasMatrixGetter extends Lambda implements Function0 {
    public final BackgroundEditorCanvasMatrixProvider body;

    public CanvasMatrixGetter(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.body = new BackgroundEditorCanvasMatrixProvider(backgroundEditorView);
    }

    @Override
    public Object invoke() {
        return body.invoke();
    }
}
