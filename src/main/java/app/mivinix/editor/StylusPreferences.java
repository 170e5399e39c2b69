/*
 * Reads and writes pen settings in the default shared preferences. It also holds the key
 * FullscreenActivity uses for its fullscreen flag.
 */
package app.mivinix.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Handles preferences for stylus configuration
 */
public class StylusPreferences {

    public static String fullscreenKey = "fullscreen";
    public static String stylusTypeKey = "stylus_type";

    public static PenType getStylusType(Context context, PenType defaultPenType) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The pen type is stored as its id. A missing entry reads as the default's id, and an id
        // that matches no PenType also returns the default.
        int penTypeId = preferences.getInt(stylusTypeKey, defaultPenType.getId());
        for (PenType penType : PenType.values()) {
            if (penType.getId() == penTypeId) {
                return penType;
            }
        }
        return defaultPenType;
    }

    public static void setStylusType(Context context, PenType penType) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (preferences != null) {
            // apply updates the in-memory value at once and writes it to disk in the background.
            preferences.edit().putInt(stylusTypeKey, penType.getId()).apply();
        }
    }
}
