/*
 * Finds which group lies under a point. The temp group is tested first, then persistent groups.
 * Each outcome is wrapped in a TmpOrPersistentGroupObject whose kind and strokes describe the hit,
 * with NONE when neither is found.
 */
package app.canvas;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import app.drawing.group.PersistentGroup;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 仮グループ・永続グループのヒットテスト。
 * タップ位置に仮グループまたは永続グループが存在するかを判定し、
 * 該当するグループのストローク群を返す。
 * どちらにも該当しなければ NONE の結果を返す。
 */
public final class TmpOrPersistentGroupHitTest extends Lambda implements Function2 {
    public final BackgroundEditorView backgroundEditorView;

    public TmpOrPersistentGroupHitTest(BackgroundEditorView backgroundEditorView) {
        super(2);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final TmpOrPersistentGroupObject invoke(float x, float y) {
        // Testing the temp group first means it wins when a point lies inside both groups.
        if (BackgroundEditorView.isGroupAtPointOf(backgroundEditorView).invoke(x, y)
                .booleanValue()) {
            // Mask 4 keeps the temp group's strokes and sets the persistent group to null.
            return new TmpOrPersistentGroupObject(TmpOrPersistentGroupKind.TMP_GROUP,
                    backgroundEditorView.getTmpGroupStrokeObjectList().invoke(), null, 4);
        }
        /* 仮グループでなければ永続グループをヒットテスト */
        PersistentGroup persistentGroup =
                BackgroundEditorView.findGroupAtPointOf(backgroundEditorView)
                        .invoke(x, y);
        // A found group supplies both its strokes and itself, and no mask applies.
        if (persistentGroup != null) {
            return new TmpOrPersistentGroupObject(
                    TmpOrPersistentGroupKind.PERSISTENT_GROUP,
                    persistentGroup.strokes, persistentGroup);
        }
        // Mask 6 gives the NONE result an empty stroke list and a null group.
        return new TmpOrPersistentGroupObject(TmpOrPersistentGroupKind.NONE,
                null, null, 6);
    }

    @Override
    public Object invoke(Object x, Object y) {
        // Unboxes both coordinates through Number before delegating.
        return invoke(((Number) x).floatValue(), ((Number) y).floatValue());
    }
}
