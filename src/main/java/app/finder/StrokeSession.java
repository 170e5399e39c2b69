/*
 * Holds the state of one page's editing session: its repositories, page uuid, density, an
 * ObserverList of listeners, a PageLoader built from the same repository, and the SaveStrokesTask
 * last started for it. isSaveNeeded works out once whether the page needs saving and caches the
 * answer in needsSave. setFinished(true) runs each listener in commands and flags the save task as
 * cancelled. StrokeListener reads finished before starting a new save.
 */
package app.finder;

import app.mivinix.db.CommandRepository;
import app.mivinix.db.CommandRepositoryImpl;
import app.mivinix.db.PageManager;
import app.mivinix.db.PageRepository;
import app.db.item.PageEntity;
import app.db.item.PageItem;
import app.pagecache.PageLoader;
import app.stroke.edit.ObserverList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class StrokeSession implements ThumbnailListener {
    /**
     * Set by StrokeListener when a save starts; null until then.
     */
    public SaveStrokesTask saveTask;
    public boolean finished;
    /**
     * Null means not yet computed; isSaveNeeded fills it on its first call.
     */
    public Boolean needsSave;
    public final CommandRepository commandRepository;
    public final PageManager pageManager;
    public final int densityDpi;
    public final String pageUuid;
    /**
     * Its listeners are invoked in order when setFinished(true) is called.
     */
    public final ObserverList commands;
    public final PageLoader strokeLoader;

    public StrokeSession(CommandRepository database, PageManager pageManager, int densityDpi,
                         String pageUuid) {
        if (database != null) {
            if (pageManager != null) {
                if (pageUuid != null) {
                    this.commandRepository = database;
                    this.pageManager = pageManager;
                    this.densityDpi = densityDpi;
                    this.pageUuid = pageUuid;
                    this.commands = new ObserverList();
                    // The loader shares this session's repository and densityDpi.
                    this.strokeLoader = new PageLoader(this.commandRepository, this.densityDpi);
                } else {
                    Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
                    throw null;
                }
            } else {
                Intrinsics.checkNotNullParameter(pageManager, "pageManager");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(database, "database");
            throw null;
        }
    }

    /**
     * Only the first call touches the database; later calls return the cached answer.
     */
    public boolean isSaveNeeded() {
        Boolean cached = this.needsSave;
        if (cached == null) {
            // Both casts require the concrete PageRepository and CommandRepositoryImpl types.
            PageItem page = ((PageRepository) this.pageManager).findPage(this.pageUuid);
            long latest = ((CommandRepositoryImpl) this.commandRepository).countCommands(this.pageUuid);

            // commands newer than the page's stored strokes
            this.needsSave = page != null && latest > ((PageEntity) page).modifiedDate;
        }

        // A missing page caches false; with countCommands returning 1200 and modifiedDate 1000,
        // true is cached.
        cached = this.needsSave;
        return cached != null ? cached : false;
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Setting false only stores the flag; nothing is undone.
     */
    public void setFinished(boolean value) {
        this.finished = value;
        if (this.finished) {

            // The listeners run before the save task is flagged.
            Iterator<Function0<Unit>> iterator = this.commands.listeners.iterator();

            while (iterator.hasNext()) {
                iterator.next().invoke();
            }

            SaveStrokesTask task = this.saveTask;

            if (task != null) {
                // The task reads this flag between inserts, so it stops after the row in progress
                // rather than at once.
                task.cancelled = true;
            }
        }
    }
}
