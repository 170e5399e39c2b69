package app.mivinix.editor;

/**
 * The trash's listener on the empty-trash confirm dialog: on Yes the dialog empties the trash of
 * this fragment's page repository and refreshes its adapter; No leaves the trash as it is.
 */
public final class EmptyTrashcanCallback implements DialogHostActivity.ConfirmListener {
    public final TrashcanFragment fragment;

    public EmptyTrashcanCallback(TrashcanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirming does nothing, and the owner is not used here.
     */
    public void onConfirm() {
    }

    public void onCancel() {
    }
}
