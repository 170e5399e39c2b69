package app.mivinix.editor;

public final class ExportDoneCallback extends d.e.b.i implements d.e.a.a_2 {
    public final ExportResultHandler owner;

    /**
     * Runs after the export write and refreshes the page list before calling onFinish.
     */
    @Override
    public Object b() {
        this.owner.owner.refreshPages();
        this.owner.owner.onFinish();
        return d.k.a;
    }

    public ExportDoneCallback(ExportResultHandler owner) {
        super(0);
        this.owner = owner;
    }
}
