/*
 * Wraps a view into a no-argument function that reads the view's canvas bounds through the view on
 * each call, so callers get the bounds as they are when invoked.
 */
package app.paper.canvas.editor;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * キャンバス境界の取得関数。
 */
public final class ResizeHandleBoundsGetter extends Lambda implements Function0 {
    public final BackgroundEditorView backgroundEditorView;

    public ResizeHandleBoundsGetter(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.backgroundEditorView = backgroundEditorView;
    }

    @Override
    public Object invoke() {
        return BackgroundEditorView.canvasBoundsOf(backgroundEditorView);
    }
}
