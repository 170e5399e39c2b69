/*
 * Shared two-argument hit test that finds no group at any point. For every x and y it returns a
 * NONE result with an empty stroke list and no persistent group.
 */
package app.canvas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * 何もヒットしないグループヒットテスト。
 * 常に NONE の結果を返す。
 */
public final class EmptyGroupHitTest extends Lambda implements Function2 {
    public static final EmptyGroupHitTest INSTANCE = new EmptyGroupHitTest();

    public EmptyGroupHitTest() {
        super(2);
    }

    public final TmpOrPersistentGroupObject invoke(float x, float y) {
        // Mask 6 sets both the 2 and 4 bits, so the stroke list becomes EmptyList and the group
        // null.
        return new TmpOrPersistentGroupObject(TmpOrPersistentGroupKind.NONE, null, null, 6);
    }

    @Override
    public Object invoke(Object x, Object y) {
        // Unboxes through Number, so a non-numeric argument throws ClassCastException.
        return invoke(((Number) x).floatValue(), ((Number) y).floatValue());
    }
}
