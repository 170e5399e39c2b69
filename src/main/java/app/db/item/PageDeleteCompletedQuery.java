package app.db.item;

import a.a.c.b.g;
import a.a.c.b.j;

public class PageDeleteCompletedQuery extends j {
    public PageDeleteCompletedQuery(PageDaoImpl pageDaoImpl, g database) {
        super(database);
    }

    @Override
    public String c() {
        // Removes only pages whose status equals 2; pages with any other status stay.
        return "DELETE FROM page WHERE status = 2";
    }
}
