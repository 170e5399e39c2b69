/*
 * After a page load, installs the delivered StrokeEditor as the editor view's controller and then
 * requests a full canvas refresh. The controller is set before the redraw is asked for. The view
 * is reached through the owning SizeChangeHandler's activity, and a null editor throws before
 * anything changes.
 */
package app.mivinix.editor;

import app.canvas.StrokeEditor;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SizeChangeHandler owner;

    @Override
    public Object invoke(Object editor) {
        StrokeEditor strokeEditor = (StrokeEditor) editor;
        if (strokeEditor == null) {
            Intrinsics.checkNotNullParameter(strokeEditor, "it");
            throw null;
        } else {
            this.owner.activity.getEditorView().setController(strokeEditor);
            this.owner.activity.getEditorView().getRequestRefreshCanvasAll().invoke();
            return kotlin.Unit.INSTANCE;
        }
    }

    public ControllerUpdateHandler(SizeChangeHandler owner) {
        super(1);
        this.owner = owner;
    }
}
