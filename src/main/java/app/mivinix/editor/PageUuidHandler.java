package app.mivinix.editor;

import app.mivinix.db.PageRepository;

import com.galvivel.app.mivinix.MainActivity;

import d.e.b.h;

/**
 * Clears the given page, shows progress, then reopens it. The canvas refreshes when opening
 * completes.
 */
public final class PageUuidHandler extends d.e.b.i implements d.e.a.b_2 {
    public final MainActivity activity;

    @Override
    public Object a(Object uuid) {
        String pageUuid = (String) uuid;
        if (pageUuid == null) {
            h.a("pageUuid");
            throw null;
        }
        ((PageRepository) this.activity.getSession()).clearPage(pageUuid);
        this.activity.showProgress();
        MainActivity.getEditorPresenter(this.activity).openPage(pageUuid, new CanvasRefreshCallback(this));
        return d.k.a;
    }

    public PageUuidHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
