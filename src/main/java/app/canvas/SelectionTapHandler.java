/*
 * Handles a single tap in selection mode. It asks the view which group lies under the tap. It
 * clears the persistent group selection only when the answer is neither a temp group nor a
 * persistent group.
 */
package app.canvas;

import android.view.MotionEvent;

import com.galvivel.lib.mivinix.SelectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 選択モード中のシングルタップ。
 * タップ位置のグループを取得し、仮グループでも永続グループでもなければ永続グループ選択をクリアする。
 */
public final class SelectionTapHandler extends Lambda implements Function1 {
    public final SelectionView selectionView;

    public SelectionTapHandler(SelectionView selectionView) {
        super(1);
        this.selectionView = selectionView;
    }

    /**
     * タップイベントを処理する。
     * グループが存在する場合は選択を維持し、存在しない場合は
     * 永続グループの選択をクリアする。
     *
     * @param e タップのモーションイベント
     */
    public final void invoke(MotionEvent e) {
        // Throws when the tap event is null.
        Intrinsics.checkParameterIsNotNull(e, "e");

        /* タップ位置のグループオブジェクトを判定 */
        TmpOrPersistentGroupObject tmpOrPersistentGroupObject =
                selectionView.getGetTmpOrPersistentGroupObject().invoke(e.getX(), e.getY());

        // The kind enum has three values, so only NONE reaches the clear. A tap on either kind of
        // group keeps the current selection.
        if (tmpOrPersistentGroupObject.kind != TmpOrPersistentGroupKind.TMP_GROUP
                && tmpOrPersistentGroupObject.kind != TmpOrPersistentGroupKind.PERSISTENT_GROUP) {
            /* グループ外をタップ → 永続グループ選択をクリア */
            selectionView.getClearPersistentGroupSelection().invoke();
        }
    }

    @Override
    public Object invoke(Object event) {
        // The generic bridge casts to MotionEvent and returns Unit.
        invoke((MotionEvent) event);
        return Unit.INSTANCE;
    }
}
