package app.mivinix.editor;

public final class ImportDoneCallback extends d.e.b.i implements d.e.a.a_2 {
    public final PdfImportResultHandler owner;

    /**
     * Runs after import and refreshes the page list before calling onFinish.
     */
    @Override
    public Object b() {
        this.owner.owner.refreshPages();
        this.owner.owner.onFinish();
        return d.k.a;
    }

    public ImportDoneCallback(PdfImportResultHandler owner) {
        super(0);
        this.owner = owner;
    }
}
