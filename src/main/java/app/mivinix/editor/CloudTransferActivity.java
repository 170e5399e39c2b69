/*
 * Base activity for moving pages in and out through the system document picker. startImport opens
 * an existing document and startExport creates a new one. Each start call stores a result listener
 * under its CloudRequest kind before launching the picker. onActivityResult later routes the
 * picker's answer to that listener by matching request codes. Subclasses supply the database,
 * session, exporter and the calls that switch between loading, finder and editor screens, which
 * the listeners use.
 */
package app.mivinix.editor;

import android.content.Intent;
import android.text.format.DateFormat;

import app.mivinix.db.CommandRepository;
import app.mivinix.db.PageManager;
import app.export.ExportConstants;

import com.galvivel.app.mivinix.item.AppDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.HashMap;

public abstract class CloudTransferActivity extends BaseSonarActivity {
    /**
     * Holds at most one listener per request kind, so a new start call replaces the earlier
     * handler for that kind. Entries are not removed after use here, so a later result with the
     * same code reaches the stored handler again.
     */
    public final HashMap<CloudTransferActivity.CloudRequest, ActivityResultListener> pendingCallbacks = new HashMap<>();

    /**
     * Calls showEditor first, then asks the picker for an openable document of the export MIME
     * type. The answer comes back with request code 111.
     */
    public final void startImport() {
        this.showEditor();
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(ExportConstants.getMimeType());
        CloudRequest request = CloudRequest.IMPORT_PAGE_FROM_CLOUD;
        this.pendingCallbacks.put(request, new ImportResultHandler(this));

        this.startActivityForResult(intent, request.getRequestCode());
    }

    public final void startExport(String pageUuid) {
        if (pageUuid == null) {
            Intrinsics.checkNotNullParameter(pageUuid, "pageUuid");
            throw null;
        } else {
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.setType(ExportConstants.getMimeType());
            // Keeps only the text before the first hyphen, so a UUID of 1a2b3c4d-5e6f-... gives
            // 1a2b3c4d; a UUID without hyphens is kept whole.
            String uuidHead = StringsKt.split(pageUuid, new String[]{"-"}, false, 0).get(0);
            CharSequence date = DateFormat.format(ExportConstants.getDateFormat(), Calendar.getInstance());
            // The suggested file name is the formatted date, a hyphen, the UUID head and .ssf, for
            // example <date>-1a2b3c4d.ssf.
            intent.putExtra("android.intent.extra.TITLE", new StringBuilder().append(date).append('-').append(uuidHead).append(".ssf").toString());

            CloudRequest request = CloudRequest.EXPORT_PAGE_TO_CLOUD;
            // The listener keeps pageUuid, so the destination the user picks is written for this
            // page.
            this.pendingCallbacks.put(request, new ExportResultHandler(this, pageUuid));

            this.startActivityForResult(intent, request.getRequestCode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Scans every registered kind instead of looking one up by code. A listener runs only when
        // its kind's code equals requestCode, and it gets resultCode and data unchanged, since
        // nothing is filtered here.
        for (CloudRequest request : this.pendingCallbacks.keySet()) {
            if (request.getRequestCode() == requestCode) {
                ActivityResultListener listener = this.pendingCallbacks.get(request);
                if (listener != null) {
                    listener.handleActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public abstract AppDatabase getDatabase();

    public abstract PageManager getSession();

    public abstract CommandRepository getExporter();

    public abstract void showNowLoading();

    public abstract void showFinder();

    public abstract void refreshPages();

    public abstract void showEditor();

    /**
     * Request kinds with fixed codes 111 and 112. The codes must stay distinct, because
     * onActivityResult matches listeners by code alone.
     */
    public enum CloudRequest {
        IMPORT_PAGE_FROM_CLOUD {
            @Override
            public int getRequestCode() {
                return 111;
            }
        },
        EXPORT_PAGE_TO_CLOUD {
            @Override
            public int getRequestCode() {
                return 112;
            }
        };

        public abstract int getRequestCode();
    }
}
