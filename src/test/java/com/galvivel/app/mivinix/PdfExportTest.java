/*
 * Draws two strokes, taps the menu's PDF item twice and checks each viewer intent, the PDF file it
 * points to and the page size in its MediaBox. The expected size is computed here from the
 * strokes' points and compared with the PDF's within one unit. Both exports must leave their own
 * file in the cache.
 */
package com.galvivel.app.mivinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.geometry.BaseShape;
import app.geometry2.ReferenceSizes;
import app.stroke.filter.StrokeStore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.mivinix.editor.PageFinderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The editor menu's PDF item: the open page's strokes go into a PDF in the cache, opened in a viewer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfExportTest {

    /**
     * Taps the menu's PDF item and waits (up to 30 s, real time: Robolectric's SystemClock.sleep would
     * not wait) for the viewer intent, as the replay runs on a background thread.
     */
    static Intent exportPdf(MainActivity activity) throws InterruptedException {
        // clickMenuItem returns false when the item cannot be clicked, so the assertion fails
        // before any waiting.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_export_pdf));
        Intent intent = null;
        for (int i = 0; i < 3000 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Null until the export task has started the viewer, so the loop keeps polling.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void pdfItemWritesThePageToTheCacheAndOpensItInAViewerEachTime() throws Exception {
        // No @Before here, so the empty database is set up at the start of the test.
        PageFinderTest.closeDatabase();
        @SuppressWarnings("unchecked")
        ActivityController<MainActivity>[] holder = new ActivityController[1];
        MainActivity activity = MainActivityStartTest.start(holder);
        String page = activity.getMyController().pageUuid;
        // two strokes, together wider than high
        MainActivityStartTest.drag(activity.getEditorView(), 100, 100, 400, 120);
        MainActivityStartTest.drag(activity.getEditorView(), 100, 200, 400, 220);
        // Waits until both strokes' command rows are written, so the export replays both.
        assertEquals(2, EditorDrawTest.commands(activity, page, "ADD_STROKE", 2));
        // the strokes' bounds, padded by 5% of the longer side: the page size PdfExportTask computes,
        // in the units of the export's replay (ReferenceSizes.referenceWidth dpi, the editor's are the screen's)
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        // The bounds are taken over the transformed points of every stroke in the store.
        for (Object stroke : ((StrokeStore) activity.getMyController().strokeSource).strokes.values()) {
            float[] p = ((BaseShape) stroke).getTransformedPoints();
            for (int i = 0; i < p.length; i += 2) {
                minX = Math.min(minX, p[i]);
                maxX = Math.max(maxX, p[i]);
                minY = Math.min(minY, p[i + 1]);
                maxY = Math.max(maxY, p[i + 1]);
            }
        }
        float scale = ReferenceSizes.referenceWidth / activity.getResources().getDisplayMetrics().densityDpi;
        // For points spanning x 100..400 and y 100..220, the longer side is 300, the padding 15,
        // and the padded box 330 by 150 before scaling.
        float padding = Math.max(maxX - minX, maxY - minY) * 0.05f;
        float width = (maxX - minX + 2 * padding) * scale, height = (maxY - minY + 2 * padding) * scale;

        // A second export of the same page must still open a viewer and write its own file.
        for (int export = 0; export < 2; export++) {
            Intent intent = exportPdf(activity);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("application/pdf", intent.getType());
            assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            Uri uri = intent.getData();
            assertTrue(uri.toString().startsWith("content://com.galvivel.app.mivinix.fileProvider/images/"));
            // The URI's last segment is the file's name in the cache's images folder.
            File pdf = new File(new File(activity.getCacheDir(), "images"), uri.getLastPathSegment());
            // ISO-8859-1 maps every byte to one char, so the binary parts do not break the text
            // search.
            String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(text.startsWith("%PDF"));
            Matcher box = Pattern.compile("/MediaBox\\s*\\[\\s*0\\s+0\\s+(\\d+)\\s+(\\d+)\\s*]").matcher(text);
            assertTrue(box.find());
            // The page size is written as whole numbers, hence the tolerance of 1.
            assertEquals(width, Integer.parseInt(box.group(1)), 1);
            assertEquals(height, Integer.parseInt(box.group(2)), 1);
            // A second MediaBox would mean more than one page.
            assertFalse(box.find());
        }
        // Two files remain, one for each export.
        assertEquals(2, new File(activity.getCacheDir(), "images").listFiles().length);
    }
}
