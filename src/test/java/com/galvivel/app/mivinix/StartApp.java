package com.galvivel.app.mivinix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not a test: launches MainActivity under Robolectric, lets the page load,
 * writes the window to target/start-window.png and prints which screen shows. Run it with
 * {@code mvn -B test -Dtest=StartApp}; a plain {@code mvn test} leaves it out (its name is no test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        @SuppressWarnings("unchecked")
        MainActivity activity = MainActivityStartTest.start(new ActivityController[1]);
        File png = new File("target", "start-window.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            View root = activity.getWindow().getDecorView();
            Bitmap window = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(window));
            window.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String screen = activity.isEditorMode() ? "editor"
                : activity.isFinderMode() ? "page finder"
                : activity.isTrashcanMode() ? "trash"
                : activity.isNowLoadingMode() ? "loading overlay" : "unknown";
        System.out.println("SCREEN: " + screen + " (page " + activity.getMyController().pageUuid + ")");
        System.out.println("WINDOW PNG: " + png);
    }
}
