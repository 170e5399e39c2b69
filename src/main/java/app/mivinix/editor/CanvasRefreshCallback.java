/*
 * Once it receives a non-null StrokeEditor, requests a full redraw of the editor canvas. It
 * reaches the canvas through the owning PageUuidHandler's activity. The editor value is only
 * null-checked and is otherwise unused.
 */
package app.mivinix.editor;

import app.canvas.StrokeEditor;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasRefreshCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PageUuidHandler owner;

    @Override
    public Object invoke(Object editor) {
        if ((StrokeEditor) editor == null) {
            Intrinsics.checkNotNullParameter(editor, "it");
            throw null;
        }
        this.owner.activity.getEditorView().getRequestRefreshCanvasAll().invoke();
        return kotlin.Unit.INSTANCE;
    }

    public CanvasRefreshCallback(PageUuidHandler owner) {
        super(1);
        this.owner = owner;
    }
}
