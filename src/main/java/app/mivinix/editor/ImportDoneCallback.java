package app.mivinix.editor;

public final class ImportDoneCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ImportResultHandler owner;

    /**
     * Runs after import and refreshes the page list before calling showFinder.
     */
    @Override
    public Object invoke() {
        this.owner.owner.refreshPages();
        this.owner.owner.showFinder();
        return kotlin.Unit.INSTANCE;
    }

    public ImportDoneCallback(ImportResultHandler owner) {
        super(0);
        this.owner = owner;
    }
}
