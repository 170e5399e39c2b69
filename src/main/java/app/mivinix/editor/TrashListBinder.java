package app.mivinix.editor;

/**
 * The trash a TrashPageClickListener selects pages in.
 */
public final class TrashListBinder {
    public final TrashcanFragment fragment;

    public TrashListBinder(TrashcanFragment fragment) {
        this.fragment = fragment;
    }
}
