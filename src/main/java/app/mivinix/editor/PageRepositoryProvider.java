/*
 * Builds a new PageRepository over the activity's database on each invoke. Nothing is cached, so
 * callers that need one shared repository must keep the result.
 */
package app.mivinix.editor;

import app.mivinix.db.PageRepository;

import com.galvivel.app.mivinix.MainActivity;

public final class PageRepositoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        return
         new PageRepository(activity.getDatabase());
    }

    public PageRepositoryProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
