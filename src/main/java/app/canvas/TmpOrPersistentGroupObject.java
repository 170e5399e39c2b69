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
     * kind and strokeObjectList are never null after construction, but persistentGroup may be.
     */
    public final TmpOrPersistentGroupKind kind;
    public final List<PageShape> strokeObjectList;
    /** ヒットした永続グループ */
    public final PersistentGroup persistentGroup;

    public TmpOrPersistentGroupObject(TmpOrPersistentGroupKind tmpOrPersistentGroupKind,
            List<? extends PageShape> list, PersistentGroup persistentGroup) {
        // A null kind or list throws before any field is set.
        if (tmpOrPersistentGroupKind == null) {
            Intrinsics.checkNotNullParameter(tmpOrPersistentGroupKind, "kind");
        }
        if (list == null) {
            Intrinsics.checkNotNullParameter(list, "strokeObjectList");
        }
        this.kind = tmpOrPersistentGroupKind;
        // The list is stored as given, not copied, so later changes made by the caller show
        // through.
        this.strokeObjectList = (List<PageShape>) list;
        this.persistentGroup = persistentGroup;
    }

    /**
     * i のビット 2 が立っていればストロークリストを空リストに、
     * ビット 4 が立っていれば永続グループを null にする。
     */
    public TmpOrPersistentGroupObject(TmpOrPersistentGroupKind tmpOrPersistentGroupKind,
            List list, PersistentGroup persistentGroup, int i) {
        // Flags 6 give an empty list and a null group whatever was passed. Flag 4 keeps the list
        // and drops the group, and 0 keeps both.
        this(tmpOrPersistentGroupKind, (i & 2) != 0 ? (List) EmptyList.INSTANCE : list, (i & 4) != 0 ? null : persistentGroup);
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects are equal when all three fields are equal. List equality follows
        // List.equals, element by element.
        if (this != obj) {
            if (obj instanceof TmpOrPersistentGroupObject) {
                TmpOrPersistentGroupObject tmpOrPersistentGroupObject = (TmpOrPersistentGroupObject) obj;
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
        TmpOrPersistentGroupKind tmpOrPersistentGroupKind = this.kind;
        // This must stay consistent with equals: the same three fields in the same order, combined
        // as (kind*31 + list)*31 + group.
        int hashCode =
                (tmpOrPersistentGroupKind != null ? tmpOrPersistentGroupKind.hashCode() : 0) * 31;
        List<PageShape> list = this.strokeObjectList;
        int hashCode2 =
                ((hashCode + (list != null ? list.hashCode() : 0)) * 31) + (this.persistentGroup != null ? this.persistentGroup.hashCode() : 0);
        return hashCode2;
    }

    @Override
    public String toString() {
        return "TmpOrPersistentGroupObject(kind=" + this.kind + ", strokeObjectList=" + this.strokeObjectList + ", persistentGroup=" + this.persistentGroup + ")";
    }
}
