/*
 * Wraps a BackgroundEditorView as a no-argument function. Each call reads the matrix through
 * canvasMatrixOf at that moment, so later zooms and pans are seen.
 */
package app.paper.canvas.editor;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * キャンバスマトリクスの取得関数。
 */
public final class CanvasMatrixGetter extends Lambda implements Function0 {
    public final BackgroundEditorView backgroundEditorView;

    public CanvasMatrixGetter(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.backgroundEditorView = backgroundEditorView;
    }

    @Override
    public Object invoke() {
        return BackgroundEditorView.canvasMatrixOf(backgroundEditorView);
    }
}
