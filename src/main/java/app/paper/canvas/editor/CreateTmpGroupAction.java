/*
 * A one-argument Kotlin function that passes a stroke list to BackgroundEditorView.applyStrokes
 * for the captured view. The typed invoke does the work, while the Object bridge casts its
 * argument and returns Unit as Function1 requires.
 */
package app.paper.canvas.editor;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * ストロークリストを受け取り、BackgroundEditorView に反映するコールバック。
 */
public final class CreateTmpGroupAction extends Lambda implements Function1 {
    public final BackgroundEditorView backgroundEditorView;

    public CreateTmpGroupAction(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final void invoke(List strokeObjectList) {
        // A null list fails here, before the view is touched.
        Intrinsics.checkParameterIsNotNull(strokeObjectList, "strokeObjectList");
        BackgroundEditorView.applyStrokes(backgroundEditorView, strokeObjectList);
    }

    @Override
    public Object invoke(Object strokeObjectList) {
        invoke((List) strokeObjectList);
        return Unit.INSTANCE;
    }
}
