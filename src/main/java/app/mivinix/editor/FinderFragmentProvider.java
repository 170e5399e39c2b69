/*
 * Creates a new PageFinderFragment on each invoke and sets its folderSelectedListener to the
 * function returned by the activity's getPageUuidHandler.
 */
package app.mivinix.editor;

import com.galvivel.app.mivinix.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinderFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        PageFinderFragment fragment = new PageFinderFragment();
        kotlin.jvm.functions.Function1 listener = this.activity.getPageUuidHandler();
        // A null handler throws before the fragment is returned, so a fragment without a listener
        // is never handed out.
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "<set-?>");
            throw null;
        }
        fragment.folderSelectedListener = listener;
        return fragment;
    }

    public FinderFragmentProvider(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
