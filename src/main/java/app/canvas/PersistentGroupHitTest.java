/*
 * Hit test that finds the persistent group at a touch point. It sends the point, together with the
 * view's current canvas matrix, to the group selector's hitTester and returns that tester's answer
 * unchanged.
 */
package app.canvas;

import app.drawing.group.PersistentGroup;
import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 永続グループのヒットテスト。
 * タップ位置にある PersistentGroup を返す。
 */
public final class PersistentGroupHitTest extends Lambda implements Function2 {
    public final BackgroundEditorView backgroundEditorView;

    public PersistentGroupHitTest(BackgroundEditorView backgroundEditorView) {
        super(2);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final PersistentGroup invoke(float x, float y) {
        // The matrix is read at each call, so the test follows the current zoom and scroll rather
        // than one captured earlier.
        return BackgroundEditorView.groupSelectorOf(backgroundEditorView).hitTester
                .invoke(x, y, BackgroundEditorView.canvasMatrixOf(backgroundEditorView));
    }

    @Override
    public Object invoke(Object x, Object y) {
        // The boxed overload unboxes both coordinates through Number before delegating.
        return invoke(((Number) x).floatValue(), ((Number) y).floatValue());
    }
}
