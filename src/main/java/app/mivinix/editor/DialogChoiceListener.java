package app.mivinix.editor;

import android.content.DialogInterface;

public class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final DialogHostFragment.PenChooserDialog dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHostFragment.PenOption selectedOption =
                DialogHostFragment.PenChooserDialog.penOptionsOf(this.dialog)[which];
        if (selectedOption != null) {
            DialogHostFragment.PenChooserDialog.setSelectedStylus(this.dialog, selectedOption.stylusType);
        }
    }

    public DialogChoiceListener(DialogHostFragment.PenChooserDialog dialog) {
        this.dialog = dialog;
    }
}
