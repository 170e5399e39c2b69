package app.paper.canvas.editor;

import app.canvas.BackgroundEditorRectContainsTest;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundEditorRectContainsTest: whether a screen point lies in the temporary group.
 */
public final class TmpGroupHitTest extends Lambda implements Function2 {
    public final BackgroundEditorRectContainsTest body;

    public TmpGroupHitTest(BackgroundEditorView backgroundEditorView) {
        super(2);
        this.body = new BackgroundEditorRectContainsTest(backgroundEditorView);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return body.invoke(p0, p1);
    }
}
