/*
 * Handles a tap on a page in the finder's list with a two-tap pattern. The tapped row becomes the
 * adapter's highlighted position, and the cloud export path and menu follow it. A second tap on
 * the row already stored as the fragment's selected position is reported through
 * notifyFolderSelected.
 */
package app.mivinix.editor;

import android.view.View;

import app.finder.PageAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class PageClickListener implements View.OnClickListener {
    public final PageListBinder binder;

    @Override
    public void onClick(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        int positionInAdapter = PageFinderFragment.getRecyclerView(binder.fragment).getChildAdapterPosition(view);
        PageAdapter pageAdapter = binder.fragment.getPageAdapter2();
        pageAdapter.selectedPosition = positionInAdapter;
        pageAdapter.notifyDataSetChanged();
        String uuid = binder.fragment.getPageAdapter2().getPageUuid(positionInAdapter);
        PageFinderFragment.setCloudExportPath(binder.fragment, uuid);
        binder.fragment.refreshMenu();
        // The adapter's highlight has already moved, so this check uses the fragment's own stored
        // position. With 1 selected, tapping 3 stores 3; tapping 3 again calls
        // notifyFolderSelected with its uuid.
        if (PageFinderFragment.getSelectedPosition(binder.fragment) == positionInAdapter) {
            // Target page already selected
            PageFinderFragment.notifyFolderSelected(binder.fragment, uuid);
        } else {
            PageFinderFragment.setSelectedPosition(binder.fragment, positionInAdapter);
        }
    }

    public PageClickListener(PageListBinder binder) {
        this.binder = binder;
    }

    public PageClickListener(PageFinderFragment fragment) {
        this(new PageListBinder(fragment));
    }
}
