/*
 * Receives a stroke list, new group bounds and a flag. It always posts a GroupResizeEndEvent with
 * the strokes and bounds to the controller's command listener. After that it either creates a temp
 * group from the strokes or requests a full canvas refresh. Its argument order matches the temp
 * group callback call in SelectionBorderDrawer.
 */
package app.canvas;

import android.graphics.RectF;

import app.input.event.GroupResizeEndEvent;

import com.galvivel.lib.mivinix.SelectionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * 新しいグループ境界を受け取るコールバック。
 * 境界をイベントバスに通知し、仮グループを作成するか、全体を再描画する。
 */
public final class SelectionNewGroupHandler extends Lambda implements Function3 {
    public final SelectionView selectionView;

    public SelectionNewGroupHandler(SelectionView selectionView) {
        super(3);
        this.selectionView = selectionView;
    }

    public final void invoke(List strokeObjectList,
            RectF newGroupBoundsAsUCS, boolean createTmpGroup) {
        // A null list or null bounds throws here, before any event is sent.
        Intrinsics.checkParameterIsNotNull(strokeObjectList, "strokeObjectList");
        Intrinsics.checkParameterIsNotNull(newGroupBoundsAsUCS, "newGroupBoundsAsUCS");
        /* 新しいグループ境界をイベントバスに通知 */
        selectionView.getController().getCommandListener()
                .invoke(new GroupResizeEndEvent(strokeObjectList, newGroupBoundsAsUCS));
        // The event is posted in both cases. True creates the temp group and returns early,
        // skipping the full refresh, while false only refreshes.
        if (createTmpGroup) {
            /* 仮グループを作成 */
            selectionView.getCreateTmpGroup().invoke(strokeObjectList);
            return;
        }
        /* 仮グループを作らない場合は再描画のみ */
        selectionView.getRequestRefreshCanvasAll().invoke();
    }

    /**
     * The casts throw ClassCastException on wrong types, and unboxing a null Boolean throws
     * NullPointerException.
     */
    @Override
    public Object invoke(Object strokeObjectList, Object newGroupBoundsAsUCS, Object createTmpGroup) {
        invoke((List) strokeObjectList, (RectF) newGroupBoundsAsUCS,
                ((Boolean) createTmpGroup).booleanValue());
        return Unit.INSTANCE;
    }
}
