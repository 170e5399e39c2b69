package app.paper.canvas.editor;

import app.canvas.BackgroundEditorStateGetter;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundEditorStateGetter: the strokes of the temporary group.
 */
public final class TmpGroupStrokeObjectListGetter extends Lambda implements Function0 {
    public final BackgroundEditorStateGetter body;

    public TmpGroupStrokeObjectListGetter(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.body = new BackgroundEditorStateGetter(backgroundEditorView);
    }

    @Override
    public Object invoke() {
        return body.invoke();
    }
}
