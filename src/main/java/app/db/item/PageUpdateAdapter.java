package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class PageUpdateAdapter extends b_2 {
    /**
     * Nine placeholders: eight SET values in column order, then uuid for WHERE. status is widened
     * from int to long.
     */
    @Override
    public void a(f statement, Object o) {
        PageEntity pageEntity = (PageEntity) o;
        if (pageEntity.uuid == null) {
            statement.a(1);
        } else {
            statement.a(1, pageEntity.uuid);
        }
        if (pageEntity.name == null) {
            statement.a(2);
        } else {
            statement.a(2, pageEntity.name);
        }
        statement.a(3, (long) (pageEntity.active ? 1 : 0));
        statement.a(4, (long) (pageEntity.isPinned() ? 1 : 0));
        statement.a(5, (long) pageEntity.getStatus());
        statement.a(6, pageEntity.getCreatedDate());
        statement.a(7, pageEntity.modifiedDate);
        if (pageEntity.contents == null) {
            statement.a(8);
        } else {
            statement.a(8, pageEntity.contents);
        }
        // key for the WHERE clause
        if (pageEntity.uuid == null) {
            statement.a(9);
        } else {
            statement.a(9, pageEntity.uuid);
        }
    }

    public PageUpdateAdapter(PageDaoImpl pageDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Every column is rewritten, cdate included, so every field of the entity must hold its
        // current value.
        return "UPDATE OR ABORT `Page` SET `uuid` = ?,`name` = ?,`active` = ?,`pinned` = ?,`status` = ?,`cdate` = ?,`mdate` = ?,`contents` = ? WHERE `uuid` = ?";
    }
}
