/*
 * Shows the loading screen inflated from fragment_nowloading. EditorBaseActivity adds it under the
 * NOWLOADING tag when loading starts.
 */
package app.mivinix.editor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvivel.app.mivinix.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NowLoadingFragment extends Fragment {
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewCache may be null, so it is cleared only when it exists.
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_nowloading, container, false);
    }
}
