package app.paper.canvas.editor;

import app.canvas.BackgroundEditorValueGetter;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundEditorValueGetter: the screen bounds of the resize border and handle.
 */
public final class ResizeHandleBoundsGetter extends Lambda implements Function0 {
    public final BackgroundEditorValueGetter body;

    public ResizeHandleBoundsGetter(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.body = new BackgroundEditorValueGetter(backgroundEditorView);
    }

    @Override
    public Object invoke() {
        return body.invoke();
    }
}
