package app.db.item;

import a.a.c.b.g;
import a.a.c.b.j;

public class PageDeleteAllQuery extends j {
    public PageDeleteAllQuery(PageDaoImpl pageDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Empties Page; SQLite matches the lowercase table name case-insensitively.
        return "DELETE FROM page";
    }
}
