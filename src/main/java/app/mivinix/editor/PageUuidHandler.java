/*
 * Page-selection function. getSession is cast to PageRepository, so any other PageManager throws
 * ClassCastException before activatePage runs or the view changes. The page is activated,
 * showEditor is called, and the presenter's changePage is then given the UUID and a
 * CanvasRefreshCallback.
 */
package app.mivinix.editor;

import app.mivinix.db.PageRepository;

import com.galvivel.app.mivinix.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activates the given page, shows progress, then reopens it. The canvas refreshes when opening
 * completes.
 */
public final class PageUuidHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    @Override
    public Object invoke(Object uuid) {
        String pageUuid = (String) uuid;
        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        }
        ((PageRepository) this.activity.getSession()).activatePage(pageUuid);
        this.activity.showEditor();
        // The redraw happens only if and when changePage calls the callback with a non-null
        // editor.
        this.activity.getMyController().changePage(pageUuid, new CanvasRefreshCallback(this));
        return kotlin.Unit.INSTANCE;
    }

    public PageUuidHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
