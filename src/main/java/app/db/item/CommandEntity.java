package app.db.item;

import app.stroke.edit.EditRecord;

/**
 * Immutable: every field is final and set once in the constructor.
 */
public final class CommandEntity implements EditRecord {
    public final String contents;
    public final long createdDate;
    public final String name;
    public final String pageUuid;
    public final String uuid;

    /**
     * Arguments are checked in the order uuid, pageUuid, name, contents. Construction never
     * completes if any of them is null.
     */
    public CommandEntity(String uuid, String pageUuid, long createdDate, String name, String contents) {
        if (uuid == null) {
            d.e.b.h.a("uuid");
            throw null;
        } else if (pageUuid == null) {
            d.e.b.h.a("pageUuid");
            throw null;
        } else if (name == null) {
            d.e.b.h.a("name");
            throw null;
        } else if (contents != null) {
            this.uuid = uuid;
            this.pageUuid = pageUuid;
            this.createdDate = createdDate;
            this.name = name;
            this.contents = contents;
        } else {
            d.e.b.h.a("contents");
            throw null;
        }
    }
}
