package app.mivinix.editor;

public final class ExportDoneCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ExportResultHandler owner;

    /**
     * Runs after the export write and refreshes the page list before calling showFinder.
     */
    @Override
    public Object invoke() {
        this.owner.owner.refreshPages();
        this.owner.owner.showFinder();
        return kotlin.Unit.INSTANCE;
    }

    public ExportDoneCallback(ExportResultHandler owner) {
        super(0);
        this.owner = owner;
    }
}
