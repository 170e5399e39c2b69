package app.canvas;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * スケール値の取得関数。
 */
public final class BackgroundEditorScaleProvider extends Lambda implements Function0 {
    public final BackgroundEditorView backgroundEditorView;

    public BackgroundEditorScaleProvider(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.backgroundEditorView = backgroundEditorView;
    }

    @Override
    public Object invoke() {
        // The scale is read from the group selector on every call, so callers see the current
        // value rather than one captured at construction.
        return BackgroundEditorView.groupSelectorOf(backgroundEditorView).getSelectedGroup();
    }
}
