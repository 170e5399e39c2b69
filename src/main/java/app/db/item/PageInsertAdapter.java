package app.db.item;

import a.a.c.a.f;
import a.a.c.b.c_2;
import a.a.c.b.g;

public class PageInsertAdapter extends c_2 {
    /**
     * Booleans are stored as 1 or 0. For example, active true and pinned false bind 1 and 0 at
     * indexes 3 and 4.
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
    }

    public PageInsertAdapter(PageDaoImpl pageDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // A duplicate uuid aborts the insert rather than replacing the page.
        return "INSERT OR ABORT INTO `Page`(`uuid`,`name`,`active`,`pinned`,`status`,`cdate`,`mdate`,`contents`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
