package app.paper.canvas.editor;

import app.canvas.StrokeListTransformHandler;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for StrokeListTransformHandler: turns a finished lasso into the temporary group.
 */
public final class LassoingFinishListener extends Lambda implements Function1 {
    public final StrokeListTransformHandler body;

    public LassoingFinishListener(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.body = new StrokeListTransformHandler(backgroundEditorView);
    }

    @Override
    public Object invoke(Object p0) {
        return body.invoke(p0);
    }
}
