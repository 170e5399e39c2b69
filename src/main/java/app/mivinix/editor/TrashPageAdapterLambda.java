package app.mivinix.editor;

/**
 * The trash a ToolbarClickListener selects pages in.
 */
public final class TrashPageAdapterLambda {
    public final TrashcanFragment fragment;

    public TrashPageAdapterLambda(TrashcanFragment fragment) {
        this.fragment = fragment;
    }
}
