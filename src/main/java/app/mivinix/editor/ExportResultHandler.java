/*
 * Handles the answer to the create-document request. When a destination URI came back, it builds a
 * PageCommandWriter for that URI, the exporter repository and the stored page UUID. It then shows
 * the loading state and starts a CommandWriterTask that runs ExportDoneCallback when done.
 */
package app.mivinix.editor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.mivinix.db.CommandRepository;
import app.export.CommandWriterTask;
import app.export.PageCommandWriter;

import kotlin.jvm.internal.Intrinsics;

public final class ExportResultHandler implements ActivityResultListener {
    public final CloudTransferActivity owner;
    public final String pageUuid;

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent resultData) {
        Uri uri = null;
        if (resultData != null) uri = resultData.getData();

        // A null intent or a missing URI makes this do nothing, so the screen stays as it was.
        // requestCode and resultCode are not checked here.
        if (uri != null) {
            Context appContext = this.owner.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(appContext, "applicationContext");
            CommandRepository repository = owner.getExporter();

            PageCommandWriter writer = new PageCommandWriter(appContext, uri, repository, pageUuid);
            owner.showNowLoading();
            CommandWriterTask task = new CommandWriterTask(writer, new ExportDoneCallback(this));
            task.execute(new Void[0]);
        }
    }

    public ExportResultHandler(CloudTransferActivity owner, String pageUuid) {
        this.owner = owner;
        this.pageUuid = pageUuid;
    }
}
