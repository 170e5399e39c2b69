/*
 * Handles a document pick by importing the chosen file into a newly created page. A LogImporter is
 * built from the activity's context, database, exporter and session, and the loading view is
 * shown. A CommandReaderTask then runs the import with an ImportDoneCallback that holds this
 * handler.
 */
package app.mivinix.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.mivinix.db.CommandRepository;
import app.mivinix.db.PageManager;
import app.mivinix.db.PageRepository;
import app.db.item.PageEntity;
import app.db.item.PageItem;
import app.export.CommandReaderTask;
import app.sync.LogImporter;

import com.galvivel.app.mivinix.item.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Imports from the URI returned by a document pick into the page from createPage.
 */
public final class ImportResultHandler implements ActivityResultListener {
    public final CloudTransferActivity activity;
    /** The same activity, under the name ImportDoneCallback reads. */
    public final CloudTransferActivity owner;

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. Only a non-null intent carrying a URI starts
        // an import; anything else returns without doing anything.
        Uri uri = null;
        if (data != null) uri = data.getData();
        if (uri != null) {
            // The page is created before the import task starts, so it exists whatever the task
            // later does.
            PageItem pageItem = ((PageRepository) activity.getSession()).createPage(false);
            Context context = activity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
            String pageUuid = ((PageEntity) pageItem).uuid;
            AppDatabase database = activity.getDatabase();
            CommandRepository exporter = activity.getExporter();
            PageManager session = activity.getSession();
            LogImporter importer = new LogImporter(context, uri, pageUuid,
                    database, exporter, session);
            activity.showNowLoading();
            ImportDoneCallback callback = new ImportDoneCallback(this);
            new CommandReaderTask(importer, callback).execute(new Void[0]);
        }
    }

    public ImportResultHandler(CloudTransferActivity activity) {
        this.activity = activity;
        this.owner = activity;
    }
}
