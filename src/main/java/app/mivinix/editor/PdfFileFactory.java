/*
 * Picks a file name not yet in use for a PDF in the cache's images folder, creating the folder if
 * needed. It only names the file and does not create it.
 */
package app.mivinix.editor;

import android.content.Context;
import android.text.format.DateFormat;

import app.theme.ThemeColors;

import java.io.File;
import java.util.Calendar;
import java.util.UUID;

public class PdfFileFactory implements ThemeColors {

    public static File createPdfFile(Context context) {
        File folder = new File(context.getCacheDir(), "images");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (folder.exists()) {
            // Names start with the date and then add _1, _2 and so on. If the date name and _1 are
            // taken, _2 is returned.
            CharSequence timeStamp = DateFormat.format("yyyy-MM-dd",
                    Calendar.getInstance());
            File file = new File(folder, timeStamp + ".pdf");
            boolean exhausted = false;
            int idx = 0;
            while (file.exists()) {
                idx += 1;
                file = new File(folder, timeStamp + "_" + idx + ".pdf");
                // Once idx passes 9999 the search stops and a random UUID name is used instead.
                if (idx > 9999) {
                    exhausted = true;
                    break;
                }
            }
            if (exhausted) {
                return new File(folder, UUID.randomUUID().toString()
                        + ".pdf");
            }
            return file;
        }

        // Reached only when the images folder could not be made.
        return null;
    }
}
