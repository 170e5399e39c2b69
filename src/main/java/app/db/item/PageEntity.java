/*
 * Holds one Page row. uuid and createdDate are fixed at construction, while name, the two flags,
 * status, modifiedDate and contents remain mutable, and PageUpdateAdapter writes all of them back
 * to the row with the same uuid.
 */
package app.db.item;

import kotlin.jvm.internal.Intrinsics;

public final class PageEntity implements PageItem {
    /**
     * Written as 1 or 0 into the INTEGER active column, as is pinned.
     */
    public boolean active;
    public String contents;
    public final long createdDate;
    public long modifiedDate;
    public String name;
    public boolean pinned;
    /**
     * Stored in the INTEGER status column; rows holding 2 are the ones PageDeleteTrashedQuery
     * removes.
     */
    public int status;
    public final String uuid;

    public long getCreatedDate() {
        return this.createdDate;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    public void setModifiedDate(long modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public PageEntity(String uuid, String name, boolean active, boolean pinned, int status, long createdDate, long modifiedDate, String contents) {
        // A null uuid, name or contents throws before any field is assigned.
        if (uuid == null) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            throw null;
        } else if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        } else if (contents != null) {
            this.uuid = uuid;
            this.name = name;
            this.active = active;
            this.pinned = pinned;
            this.status = status;
            this.createdDate = createdDate;
            this.modifiedDate = modifiedDate;
            this.contents = contents;
        } else {
            Intrinsics.checkNotNullParameter(contents, "contents");
            throw null;
        }
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
