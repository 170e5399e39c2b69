/*
 * Wraps a view into a no-argument function that returns its stroke object list, looked up through
 * the view on every call so the result follows the view's current list.
 */
package app.paper.canvas.editor;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * ストロークオブジェクト一覧の取得関数。
 */
public final class TmpGroupStrokeObjectListGetter extends Lambda implements Function0 {
    public final BackgroundEditorView backgroundEditorView;

    public TmpGroupStrokeObjectListGetter(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.backgroundEditorView = backgroundEditorView;
    }

    @Override
    public Object invoke() {
        return BackgroundEditorView.strokeObjectsOf(backgroundEditorView);
    }
}
