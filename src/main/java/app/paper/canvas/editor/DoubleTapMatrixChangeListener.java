package app.paper.canvas.editor;

import app.canvas.BackgroundTranslateHandler;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundTranslateHandler: applies a double-tap zoom to the canvas matrix.
 */
public final class DoubleTapMatrixChangeListener extends Lambda implements Function1 {
    public final BackgroundTranslateHandler body;

    public DoubleTapMatrixChangeListener(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.body = new BackgroundTranslateHandler(backgroundEditorView);
    }

    @Override
    public Object invoke(Object p0) {
        return body.invoke(p0);
    }
}
