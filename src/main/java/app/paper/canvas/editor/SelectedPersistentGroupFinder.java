package app.paper.canvas.editor;

import app.canvas.BackgroundEditorScaleProvider;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The paper view's name for BackgroundEditorScaleProvider: the selected persistent group, or null.
 */
public final class SelectedPersistentGroupFinder extends Lambda implements Function0 {
    public final BackgroundEditorScaleProvider body;

    public SelectedPersistentGroupFinder(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.body = new BackgroundEditorScaleProvider(backgroundEditorView);
    }

    @Override
    public Object invoke() {
        return body.invoke();
    }
}
