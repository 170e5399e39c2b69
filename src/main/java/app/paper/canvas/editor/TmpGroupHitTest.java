/*
 * Tests whether an x, y point lies inside the view's group bounds and gives false when the view
 * has no bounds; the generic invoke unboxes the two Numbers and boxes the Boolean result.
 */
package app.paper.canvas.editor;

import android.graphics.RectF;

import com.galvivel.lib.mivinix.BackgroundEditorView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * タップ位置がグループ境界内かを判定する。
 * グループ境界がなければ false を返す。
 */
public final class TmpGroupHitTest extends Lambda implements Function2 {
    public final BackgroundEditorView backgroundEditorView;

    public TmpGroupHitTest(BackgroundEditorView backgroundEditorView) {
        super(2);
        this.backgroundEditorView = backgroundEditorView;
    }

    public final boolean invoke(float x, float y) {
        if (BackgroundEditorView.groupBoundsOf(backgroundEditorView) == null) {
            return false;
        }
        // The bounds are read a second time and checked again, so a null here also yields false
        // instead of an exception.
        RectF groupBounds = BackgroundEditorView.groupBoundsOf(backgroundEditorView);
        if (groupBounds != null) {
            return groupBounds.contains(x, y);
        }
        return false;
    }

    @Override
    public Object invoke(Object x, Object y) {
        return Boolean.valueOf(invoke(((Number) x).floatValue(), ((Number) y).floatValue()));
    }
}
