package app.paper.canvas.editor;

import app.canvas.StrokeListApplyHandler;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for StrokeListApplyHandler: makes the given strokes the temporary group.
 */
public final class CreateTmpGroupAction extends Lambda implements Function1 {
    public final StrokeListApplyHandler body;

    public CreateTmpGroupAction(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.body = new StrokeListApplyHandler(backgroundEditorView);
    }

    @Override
    public Object invoke(Object p0) {
        return body.invoke(p0);
    }
}
