/*
 * Implements ActivityProvider by holding the MainActivity it is built with in a final public
 * field.
 */
package app.mivinix.editor;

import app.host.ActivityProvider;

import com.galvivel.app.mivinix.MainActivity;

/**
 * Support class providing the activity context
 */
public final class ActivityHolder implements ActivityProvider {
    public final MainActivity activity;

    public ActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
