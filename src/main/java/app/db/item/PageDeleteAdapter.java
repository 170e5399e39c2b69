package app.db.item;

import a.a.c.a.f;
import a.a.c.b.b_2;
import a.a.c.b.g;

public class PageDeleteAdapter extends b_2 {
    @Override
    public void a(f statement, Object o) {
        PageEntity pageEntity = (PageEntity) o;
        if (pageEntity.uuid == null) {
            statement.a(1);
        } else {
            statement.a(1, pageEntity.uuid);
        }
    }

    public PageDeleteAdapter(PageDaoImpl pageDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Keyed on uuid alone; the entity's other fields do not affect which row is deleted.
        return "DELETE FROM `Page` WHERE `uuid` = ?";
    }
}
