package app.canvas;

import app.drawing.group.GroupEventType;
import app.drawing.group.PersistentGroup;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 永続グループの選択通知。
 * PERSISTENT_GROUP_SELECTED のグループ状態変化を BackgroundEditorView に伝える。
 */
public final class PersistentGroupSelectedHandler extends Lambda implements Function1 {
    public final BackgroundEditorView backgroundEditorView;

    public PersistentGroupSelectedHandler(BackgroundEditorView backgroundEditorView) {
        super(1);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final void invoke(PersistentGroup persistentGroup) {
        // A null group throws. Of the group, only its uuid is kept; the
        // PERSISTENT_GROUP_SELECTED event type reaches the view.
        Intrinsics.checkParameterIsNotNull(persistentGroup, "it");
        // redrawCanvas rebuilds the groups and selects again only the group of this uuid, so the
        // selection made by a touch must be kept here to outlast the next redraw.
        backgroundEditorView.setSelectedPersistentGroupUuid(persistentGroup.uuid);
        BackgroundEditorView.notifyGroupStatusChanged(backgroundEditorView, GroupEventType.PERSISTENT_GROUP_SELECTED);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((PersistentGroup) obj);
        return Unit.INSTANCE;
    }
}
