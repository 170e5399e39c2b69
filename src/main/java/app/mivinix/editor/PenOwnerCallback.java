package app.mivinix.editor;

public final class PenOwnerCallback implements DialogHostFragment.ConfirmListener {
    public final TrashcanFragment owner;

    public PenOwnerCallback(TrashcanFragment owner) {
        this.owner = owner;
    }

    /**
     * Confirming does nothing, and the owner is not used here.
     */
    public void onConfirm() {
    }
}
