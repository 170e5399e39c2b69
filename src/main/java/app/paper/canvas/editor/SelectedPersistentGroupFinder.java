package app.paper.canvas.editor;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 選択中の永続グループ（なければ null）の取得関数。
 */
public final class SelectedPersistentGroupFinder extends Lambda implements Function0 {
    public final BackgroundEditorView backgroundEditorView;

    public SelectedPersistentGroupFinder(BackgroundEditorView backgroundEditorView) {
        super(0);
        this.backgroundEditorView = backgroundEditorView;
    }

    @Override
    public Object invoke() {
        // The group is read from the group selector on every call, so callers see the current
        // selection rather than one captured at construction.
        return BackgroundEditorView.groupSelectorOf(backgroundEditorView).getSelectedGroup();
    }
}
