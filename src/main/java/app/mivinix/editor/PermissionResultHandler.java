package app.mivinix.editor;

import android.content.pm.PackageManager;

public class PermissionResultHandler implements BaseSonarActivity.PermissionListener {
    public final BaseSonarActivity baseSonarActivity;

    public void onPermissionResult(int requestCode, String[] permissions,
                                   int[] grantResults) {
        // Results are read by position: index 0 is the microphone and index 1 is read storage, so
        // the request must list them in that order.
        boolean microphoneGranted = (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        boolean readStorageGranted = (grantResults.length > 1
                && grantResults[1] == PackageManager.PERMISSION_GRANTED);
        // Fewer results than two, or either one denied, falls back to the FINGER pen type.
        if (microphoneGranted && readStorageGranted) {
            BaseSonarActivity.startRecordingFor(baseSonarActivity);
        } else {
            baseSonarActivity.onPenTypeSelected(PenType.FINGER);
        }
    }

    public PermissionResultHandler(BaseSonarActivity baseSonarActivity) {
        this.baseSonarActivity = baseSonarActivity;
    }
}
