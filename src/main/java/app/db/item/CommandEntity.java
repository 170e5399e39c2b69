/*
 * Holds one Command row as an immutable record: every field is final and set once in the
 * constructor, and createdDate carries the table's cdate column. CommandDaoImpl builds it from a
 * cursor, and the Command adapters read its fields when binding statements.
 */
package app.db.item;

import app.stroke.edit.EditRecord;

import kotlin.jvm.internal.Intrinsics;

public final class CommandEntity implements EditRecord {
    public final String contents;
    public final long createdDate;
    public final String name;
    public final String pageUuid;
    public final String uuid;

    public CommandEntity(String uuid, String pageUuid, long createdDate, String name, String contents) {
        // Any null among uuid, pageUuid, name and contents throws before a field is assigned, in
        // line with the NOT NULL columns of Command.
        if (uuid == null) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            throw null;
        } else if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        } else if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        } else if (contents != null) {
            this.uuid = uuid;
            this.pageUuid = pageUuid;
            this.createdDate = createdDate;
            this.name = name;
            this.contents = contents;
        } else {
            Intrinsics.checkNotNullParameter(contents, "contents");
            throw null;
        }
    }

    public final String getUuid() { return uuid; }

    public final String getName() { return name; }

    public final long getCreatedDate() { return createdDate; }

    public final String getContents() { return contents; }
}
