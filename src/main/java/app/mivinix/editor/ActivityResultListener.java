/*
 * Callback contract that receives an activity result's request code, result code and returned
 * intent.
 */
package app.mivinix.editor;

import android.content.Intent;

public interface ActivityResultListener {
    void handleActivityResult(final int requestCode, final int resultCode, final Intent data);
}
