/*
 * Handles a click in the pen chooser dialog by passing the chosen option's stylus type to that
 * dialog.
 */
package app.mivinix.editor;

import android.content.DialogInterface;

public class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final DialogHostActivity.PenChooserDialog dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the dialog's pen option array. A null entry leaves the selected stylus as
        // it was.
        DialogHostActivity.PenOption selectedOption =
                DialogHostActivity.PenChooserDialog.penOptionsOf(this.dialog)[which];
        if (selectedOption != null) {
            DialogHostActivity.PenChooserDialog.setSelectedStylus(this.dialog, selectedOption.stylusType);
        }
    }

    public DialogChoiceListener(DialogHostActivity.PenChooserDialog dialog) {
        this.dialog = dialog;
    }
}
