/*
 * Immutable result of a group hit test, holding the kind, the stroke list and an optional
 * persistent group. The masked constructor builds defaults by bit flags. equals, hashCode and
 * toString are based on all three fields.
 */
package app.canvas;

import app.drawing.group.PersistentGroup;
import app.geometry.PageShape;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 仮グループ or 永続グループのヒットテスト結果。
 */
public final class TmpOrPersistentGroupObject {
    /**
     * Kind and stroke list are non-null after construction, while persistentGroup may be null.
     */
    public final TmpOrPersistentGroupKind kind;
    public final List<PageShape> strokeObjectList;
    /** ヒットした永続グループ */
    public final PersistentGroup persistentGroup;

    /**
     * Null kind or list throws through checkNotNullParameter, while a null group is accepted.
     */
    public TmpOrPersistentGroupObject(TmpOrPersistentGroupKind kind,
            List<? extends PageShape> strokeObjectList, PersistentGroup persistentGroup) {
        if (kind == null) {
            Intrinsics.checkNotNullParameter(kind, "kind");
        }
        if (strokeObjectList == null) {
            Intrinsics.checkNotNullParameter(strokeObjectList, "strokeObjectList");
        }
        this.kind = kind;
        // The unchecked cast stores the caller's list as is, without copying it.
        this.strokeObjectList = (List<PageShape>) strokeObjectList;
        this.persistentGroup = persistentGroup;
    }

    /**
     * mask のビット 2 が立っていればストロークリストを空リストに、
     * ビット 4 が立っていれば永続グループを null にする。
     */
    public TmpOrPersistentGroupObject(TmpOrPersistentGroupKind kind,
            List strokeObjectList, PersistentGroup persistentGroup, int mask) {
        // Mask 6 clears both fields, 4 only the group and 2 only the strokes. Example: (TMP_GROUP,
        // list, null, 4) keeps the list.
        this(kind, (mask & 2) != 0 ? (List) EmptyList.INSTANCE : strokeObjectList, (mask & 4) != 0 ? null : persistentGroup);
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once, without comparing fields.
        if (this != other) {
            if (other instanceof TmpOrPersistentGroupObject) {
                TmpOrPersistentGroupObject tmpOrPersistentGroupObject = (TmpOrPersistentGroupObject) other;
                // areEqual is a null-safe equals, and List equality compares elements in order.
                if (Intrinsics.areEqual(this.kind, tmpOrPersistentGroupObject.kind)
                        && Intrinsics.areEqual(this.strokeObjectList, tmpOrPersistentGroupObject.strokeObjectList)
                        && Intrinsics.areEqual(this.persistentGroup, tmpOrPersistentGroupObject.persistentGroup)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is computed as 31·(31·h(kind) + h(list)) + h(group), with 0 for any null field.
        // Equal objects therefore hash alike.
        TmpOrPersistentGroupKind tmpOrPersistentGroupKind = this.kind;
        int hashCode =
                (tmpOrPersistentGroupKind != null ? tmpOrPersistentGroupKind.hashCode() : 0) * 31;
        List<PageShape> list = this.strokeObjectList;
        return ((hashCode + (list != null ? list.hashCode() : 0)) * 31) + (this.persistentGroup != null ? this.persistentGroup.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text lists all three fields in constructor order.
        return "TmpOrPersistentGroupObject(kind=" + this.kind + ", strokeObjectList=" + this.strokeObjectList + ", persistentGroup=" + this.persistentGroup + ")";
    }
}
