package app.mivinix.editor;

/**
 * The page finder a PageClickListener selects and opens pages in.
 */
public final class PageListBinder {
    public final PageFinderFragment fragment;

    public PageListBinder(PageFinderFragment fragment) {
        this.fragment = fragment;
    }
}
