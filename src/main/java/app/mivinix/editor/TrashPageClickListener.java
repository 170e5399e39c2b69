/*
 * Click handler for a page row in the trash list. It marks the clicked row as selected in the page
 * adapter, redraws the list and refreshes the fragment's menu.
 */
package app.mivinix.editor;

import android.view.View;

import app.finder.PageAdapter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the clicked page in the page adapter and refreshes the menu.
 */
public final class TrashPageClickListener implements View.OnClickListener {
    public final TrashListBinder host;

    @Override
    public void onClick(View view) {
        // A null view throws before any adapter state changes.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        int position = TrashcanFragment.recyclerViewOf(host.fragment).getChildAdapterPosition(view);
        PageAdapter adapter = host.fragment.getPageAdapter2();
        adapter.selectedPosition = position;
        // Redraws every row, so both the old and the new selection update.
        adapter.notifyDataSetChanged();
        host.fragment.refreshMenu();
    }

    public TrashPageClickListener(TrashListBinder host) { this.host = host; }

    /**
     * Wraps the fragment in a new TrashListBinder.
     */
    public TrashPageClickListener(TrashcanFragment fragment) { this(new TrashListBinder(fragment)); }
}
