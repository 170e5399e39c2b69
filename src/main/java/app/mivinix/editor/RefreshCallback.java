/*
 * Requests a full redraw of the main activity's editor canvas once a non-null StrokeEditor is
 * delivered. The editor value is only null-checked, and a null one throws before any refresh is
 * requested.
 */
package app.mivinix.editor;

import app.canvas.StrokeEditor;

import com.galvivel.app.mivinix.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object editor) {
        if ((StrokeEditor) editor == null) {
            Intrinsics.checkNotNullParameter(editor, "it");
            throw null;
        }
        this.activity.getEditorView().getRequestRefreshCanvasAll().invoke();
        return kotlin.Unit.INSTANCE;
    }

    public RefreshCallback(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
