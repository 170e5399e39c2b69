package com.galvivel.app.mivinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import app.mivinix.editor.PageFinderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The editor menu's PDF item: the open page's strokes go into a PDF in the cache, opened in a viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
@Config(shadows = PdfExportTest.NativePdf.class)
public class PdfExportTest {

    /** Robolectric has no native PDF writer: this one notes the page size and writes a minimal PDF. */
    @Implements(PdfDocument.class)
    public static class NativePdf {
        static int width;
        static int height;

        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long doc, int w, int h, int l, int t, int r, int b) {
            width = w;
            height = h;
            return 1;
        }

        @Implementation
        protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
            out.write(("%PDF-1.4\n%" + width + "x" + height + "\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void pdfItemWritesThePageToTheCacheAndOpensItInAViewer() throws Exception {
        PageFinderTest.closeDatabase();
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity>[] holder = new ActivityController[1];
        MainActivity activity = MainActivityStartTest.start(holder);
        String page = activity.getMyController().pageUuid;
        // two strokes, together wider than high
        MainActivityStartTest.drag(activity.getEditorView(), 100, 100, 400, 120);
        MainActivityStartTest.drag(activity.getEditorView(), 100, 200, 400, 220);
        assertEquals(2, EditorDrawTest.commands(activity, page, "ADD_STROKE", 2));

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_export_pdf));
        Intent intent = null;
        // the replay runs on a background thread; under load it can take a while
        for (int i = 0; i < 3000 && intent == null; i++) {
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }

        assertNotNull(intent);
        File[] pdfs = new File(activity.getCacheDir(), "images").listFiles();
        assertEquals(1, pdfs.length);
        assertTrue(pdfs[0].getName().endsWith(".pdf"));
        assertTrue(pdfs[0].length() > 0);
        assertTrue(NativePdf.width > NativePdf.height);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("content://com.galvivel.app.mivinix.fileProvider/images/" + pdfs[0].getName(),
                intent.getData().toString());
        assertEquals("application/pdf", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
