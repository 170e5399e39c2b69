package app.paper.canvas.editor;

import app.canvas.BackgroundEditorTransformHandler;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundEditorTransformHandler: draws a finished stroke onto the paper.
 */
public final class StrokeStopHandler extends Lambda implements Function1 {
    public final BackgroundEditorTransformHandler body;

    public StrokeStopHandler(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.body = new BackgroundEditorTransformHandler(backgroundEditorView);
    }

    @Override
    public Object invoke(Object p0) {
        return body.invoke(p0);
    }
}
