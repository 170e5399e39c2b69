/*
 * Switches the activity between fullscreen and normal display and keeps the choice in the default
 * shared preferences under StylusPreferences.fullscreenKey. setFullscreen writes the preference,
 * toggles the action bar and the window flag, then redraws the editor and tool views. Subclasses
 * supply those views and refreshEditor.
 */
package app.mivinix.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.galvivel.lib.mivinix.BackgroundEditorView;
import com.galvivel.lib.mivinix.ToolView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the fullscreen mode
 */
public abstract class FullscreenActivity extends AppCompatActivity {
    public abstract ToolView getToolView2();

    public abstract BackgroundEditorView getBackgroundEditorView2();

    public abstract void refreshEditor();

    public final void setFullscreen(final boolean fullscreen) {
        // The preference is written only when the value differs from the stored one, which is read
        // with false as its default.
        boolean currentValue = PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).getBoolean(StylusPreferences.fullscreenKey, false);
        if (fullscreen != currentValue) {
            Context context = getApplicationContext();
            String preferenceKey = StylusPreferences.fullscreenKey;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (preferences != null) {
                preferences.edit().putBoolean(preferenceKey, fullscreen).apply();
            }
        }

        if (fullscreen) {
            final ActionBar actionBar = getSupportActionBar();
            // Without a support action bar, neither the bar nor the window flag changes, but the
            // redraw below still runs.
            if (actionBar != null) {
                Intrinsics.checkExpressionValueIsNotNull(actionBar, "activity.supportActionBar ?: return");
                Window window = getWindow();
                actionBar.hide();
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else {
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                Intrinsics.checkExpressionValueIsNotNull(actionBar, "activity.supportActionBar ?: return");
                Window window = getWindow();
                actionBar.show();
                // A value of 0 under the FLAG_FULLSCREEN mask clears the flag.
                window.setFlags(0,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // In either mode the editor is refreshed, the temporary group selection is cleared and
        // both views are redrawn. The exit icon shows only in fullscreen.
        refreshEditor();
        getBackgroundEditorView2().getClearTmpGroupSelection().invoke();
        getBackgroundEditorView2().invalidate();
        getToolView2().setFullscreenExitIconVisible(fullscreen);
        getToolView2().invalidate();
    }

    /**
     * Once the views are set up, the editor starts out of fullscreen (the preference is not read
     * back) with the tool view's exit icon wired to leave it.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        exitFullscreen();
    }

    public final void exitFullscreen() {
        setFullscreen(false);
        // Each call registers a new FullscreenExitListener. Its FULLSCREEN_EXIT handling calls
        // setFullscreen(false), not this method.
        getToolView2().addListener(new FullscreenExitListener(this));
    }
}
